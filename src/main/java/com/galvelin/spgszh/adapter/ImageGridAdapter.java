/*
 * Shows FileItem entries as grid cells, each with a thumbnail loaded from the file path, the file
 * name and the size. convert binds each cell and routes clicks to the OnItemClick given through
 * setOnItemClick. setDelete removes an entry and redraws everything. setUpdata changes only the
 * name and redraws just that cell.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.bean.FileItem;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter<FileItem> {

    private OnItemClick onItemClick;

    /**
     * Same list reference as given to the constructor; the edit methods below change it directly.
     */
    private List<FileItem> mDatas;

    public ImageGridAdapter(Context context, List<FileItem> datas, int layoutId) {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder mHolder, final FileItem item, final int position) {

        // The file is read from mDatas at position rather than from item, which relies on item
        // being the entry at that index.
        RequestBuilder<Drawable> mDrawableRequestBuilder = Glide.with(mContext).load(new File(mDatas.get(position).getmFilePath()));
        mDrawableRequestBuilder.into((ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));

        ((BaseViewHolder) mHolder).setText(R.id.my_name_tv, item.getmFileName());

        // If the size cannot be read, the label is blanked so no stale value from a recycled cell
        // is shown.
        try {
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, "");
        }



        ((BaseViewHolder) mHolder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the cell is bound, and the listener must be set before a
                // click arrives.
                onItemClick.onClick(v, position);
            }
        });
    }

    public void setDelete(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setUpdata(int position, String name) {
        mDatas.get(position).setmFileName(name);
        // Only the name changes, so the thumbnail and size stay tied to the old path, and
        // redrawing one cell is enough.
        notifyItemChanged(position);
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static interface OnItemClick {
        void onClick(View view, int position);
    }

}
