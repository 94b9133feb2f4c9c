/*
 * Shows a dialog that lets the user pick one string from a supplied list and hands the pick to a
 * caller-supplied listener. initView wires the views after setContentView, preselects the first
 * entry and feeds the same list to a CurrencyListDialogAdapter inside a vertical RecyclerView.
 * Tapping my_choice_rl opens the list; tapping a row records its string in geshiStr, hides the
 * list again and swaps the arrow icon back. geshiStr is the state shared between the row callback
 * and the confirm button, which passes it on to the listener.
 */
package com.galvelin.spgszh.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.R;

import java.util.List;

public class CurrencyListDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView my_signout_iv,my_geshi_tv,my_Startconversion_tv;
    private ImageView my_geshi_iv;
    private OnClickListener listener;
    private RecyclerView my_zhuanhuan_rv;
    private List<String> mList;
    private CurrencyListDialogAdapter adapter;
    private RelativeLayout my_choice_rl;
    /**
     * Currently chosen entry; starts as mList.get(0), is overwritten by each row tap, and is read
     * when my_Startconversion_tv is tapped.
     */
    private String geshiStr;

    /**
     * Inside this class the simple name OnClickListener means this nested interface, not the
     * DialogInterface.OnClickListener that Dialog inherits.
     */
    public interface OnClickListener {
        public void onClick(Dialog dialog, String format);
    }

    public CurrencyListDialog(Context context, List<String> mList, OnClickListener listener) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.mList = mList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currencylistdialog);
        initView();
    }

    public void initView() {
        my_signout_iv=(TextView)findViewById(R.id.my_signout_iv);
        my_signout_iv.setOnClickListener(this);
        my_choice_rl=(RelativeLayout)findViewById(R.id.my_choice_rl);
        my_choice_rl.setOnClickListener(this);
        my_geshi_tv=(TextView) findViewById(R.id.my_geshi_tv);
        my_geshi_iv=(ImageView) findViewById(R.id.my_geshi_iv);
        my_zhuanhuan_rv=(RecyclerView) findViewById(R.id.my_zhuanhuan_rv);
        my_Startconversion_tv=(TextView) findViewById(R.id.my_Startconversion_tv);
        my_Startconversion_tv.setOnClickListener(this);
        // mList must hold at least one entry here, since get(0) throws on an empty list.
        my_geshi_tv.setText(mList.get(0));
        geshiStr=mList.get(0);
        adapter=new CurrencyListDialogAdapter(mContext, mList, R.layout.currencylistdialogad);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_zhuanhuan_rv.setLayoutManager(mLayoutManager);
        my_zhuanhuan_rv.setAdapter(adapter);
        adapter.setOnItemClick(new CurrencyListDialogAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                my_geshi_tv.setText(mList.get(position));
                geshiStr=mList.get(position);
                my_zhuanhuan_rv.setVisibility(View.GONE);
                my_geshi_iv.setImageResource(R.drawable.xiajiantou);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_Startconversion_tv:
                if(!TextUtils.isEmpty(geshiStr)){
                    // The dialog itself is passed along and is not dismissed here, so closing it
                    // after a confirm is up to the listener.
                    listener.onClick(CurrencyListDialog.this,geshiStr);
                }
                break;
            case R.id.my_choice_rl:
                my_geshi_iv.setImageResource(R.drawable.shangjiantou);
                my_zhuanhuan_rv.setVisibility(View.VISIBLE);
                // bringToFront raises the list above its sibling views so it draws over them while
                // open.
                my_zhuanhuan_rv.bringToFront();
                break;
            case R.id.my_signout_iv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
