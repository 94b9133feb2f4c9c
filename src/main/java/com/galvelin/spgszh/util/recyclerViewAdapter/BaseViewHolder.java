package com.galvelin.spgszh.util.recyclerViewAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row view and caches the child views looked up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public View mItemView;
    private SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mViews = new SparseArray<>();
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
    }
}
