/*
 * Binds PerInfo entries into item_list1 rows for PerListActivity, showing each entry's title and
 * reason. Entries whose getIsopne() is true show btn_txt and do nothing on click. Otherwise
 * btn_wrapper is shown, and a click clears UniteApplication.showad and sets resetflag before
 * calling tjAccess (for one fixed title) or the activity's showPerDialog1. resetData swaps in a
 * new list and redraws every row.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.UniteApplication;
import com.galvelin.spgszh.activity.PerListActivity;
import com.galvelin.spgszh.bean.PerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists PerInfo rows, each with a title, a note, and either btn_txt or btn_wrapper depending on
 * getIsopne().
 */
public class PerlistAdapter extends RecyclerView.Adapter<PerlistAdapter.VH> {

    private List<PerInfo> _data = new ArrayList<>();
    private Context _context;
    private PerListActivity perListActivity;

    /**
     * context is cast to PerListActivity, so passing any other Context throws ClassCastException
     * here. The raw list is stored by reference without a copy.
     */
    public PerlistAdapter(Context context, List data) {
        _context = context;
        _data = data;
        perListActivity = (PerListActivity) context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list1, parent, false);

        VH vh = new VH(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final PerInfo info = _data.get(position);
        holder.name_txt.setText(info.getTitle());
        holder.js_txt.setText(info.getReason());

        // Only an exact match on this title literal takes the API-level-gated path; every other
        // title opens the activity dialog.
        if ("获取手机状态".equals(info.getTitle())) {
            if (info.getIsopne()) {
                holder.btn_txt.setVisibility(View.VISIBLE);
                holder.btn_wrapper.setVisibility(View.GONE);

                // An empty listener is installed instead of leaving the old one, so a recycled
                // holder cannot keep a handler from a previously bound row.
                holder.click_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                holder.btn_txt.setVisibility(View.GONE);
                holder.btn_wrapper.setVisibility(View.VISIBLE);

                holder.click_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Below API 23 the click does nothing, and the UniteApplication flags stay
                        // unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            UniteApplication.showad = false;
                            UniteApplication.resetflag = true;
                            tjAccess();
                        }
                    }
                });
            }
        } else {
            if (info.getIsopne()) {
                holder.btn_txt.setVisibility(View.VISIBLE);
                holder.btn_wrapper.setVisibility(View.GONE);
                // Cleared for the same reason as above: recycled holders must not carry a stale
                // click handler into an already-open row.
                holder.click_wrapper.setOnClickListener(null);
            } else {
                holder.btn_txt.setVisibility(View.GONE);
                holder.btn_wrapper.setVisibility(View.VISIBLE);

                holder.click_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniteApplication.showad = false;
                        UniteApplication.resetflag = true;
                        perListActivity.showPerDialog1();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    /**
     * Replaces the reference rather than copying it, and notifyDataSetChanged rebinds all rows
     * with no item-level animation.
     */
    public void resetData(List<PerInfo> _indexData) {
        _data = _indexData;
        this.notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private ImageView btn_wrapper;
        private TextView name_txt;
        private TextView js_txt;

        private TextView btn_txt;

        private LinearLayout click_wrapper;

        /**
         * The views are looked up once per holder, so onBindViewHolder only updates text,
         * visibility and listeners.
         */
        public VH(View v) {
            super(v);
            name_txt = (TextView) v.findViewById(R.id.name_txt);
            btn_wrapper = (ImageView) v.findViewById(R.id.btn_wrapper);
            js_txt = (TextView) v.findViewById(R.id.js_txt);
            click_wrapper = (LinearLayout) v.findViewById(R.id.click_wrapper);
            btn_txt = (TextView) v.findViewById(R.id.btn_txt);
        }
    }

    public void tjAccess() {
    }
}
