/*
 * Binds list strings into dialog rows and reports which row was tapped through a single
 * OnItemClick callback set with setOnItemClick.
 */
package com.galvelin.spgszh.util.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class CurrencyListDialogAdapter extends BaseAdapter<String> {
    private OnItemClick onItemClick;

    public CurrencyListDialogAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(Context context,RecyclerView.ViewHolder viewholder, String item, int position) {
        // Writes the item into the row's my_geshi_tv and reports the position passed to convert.
        // onItemClick must be set before a row is tapped, since the row listener calls it without
        // a null check.
        BaseViewHolder holder = (BaseViewHolder) viewholder;

        //赋值
        holder.setText(R.id.my_geshi_tv, item);
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //接口回调
                onItemClick.onClick(v,position);
            }
        });
    }
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    //接口回调给主界面,返回条目点击事件
    public interface OnItemClick {
        public void onClick(View view, int position);
    }
}
