/*
 * Binds MyListRecyclerViewBean rows into a RecyclerView, showing each item's name, a count in
 * parentheses, a size text and an icon loaded through Glide. Row clicks go to the listener set
 * through setOnItemClickListener.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.bean.MyListRecyclerViewBean;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class MyListRecyclerViewAdapter extends BaseAdapter<MyListRecyclerViewBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyListRecyclerViewAdapter(Context mContext, List<MyListRecyclerViewBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final MyListRecyclerViewBean item, final int position) {

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        baseViewHolder.setText(R.id.my_list_name_tv, item.getName());
        // A count of 12 is shown as (12).
        baseViewHolder.setText(R.id.my_list_shul_tv, "(" + item.getShuliang() + ")");
        baseViewHolder.setText(R.id.my_list_daxiao_tv, item.getDaxiao());
        // The row at adapter position 5, the sixth row, hides my_view_2. The else branch is needed
        // because RecyclerView reuses row views, so a view hidden for position 5 would otherwise
        // stay hidden when reused for another position.
        if (position == 5) {
            baseViewHolder.getView(R.id.my_view_2).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.my_view_2).setVisibility(View.VISIBLE);
        }
        // getIconId is passed straight to Glide, which decides how to load it from its type.
        Glide.with(mContext).load(item.getIconId()).into((ImageView) baseViewHolder.getView(R.id.my_icon_iv));
        // 点击事件
        baseViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported through onItemClick, so the listener must be set before any
                // click or this throws.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    // 定义一个要实现的接口
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

}
