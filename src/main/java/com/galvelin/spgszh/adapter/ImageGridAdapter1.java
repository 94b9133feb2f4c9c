/*
 * Binds FileItem entries into grid cells, each with an image loaded from the file, the file name
 * and its size. Clicks are passed with the bound position to the OnItemClick supplied by
 * setOnItemClick. setDelete and setUpdata edit the shared list and then redraw every cell,
 * including after a rename.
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

public class ImageGridAdapter1 extends BaseAdapter<FileItem> {

    private OnItemClick onItemClick;

    /**
     * Holds the constructor's list so removals and renames act on the data that convert reads.
     */
    private List<FileItem> mDatas;

    public ImageGridAdapter1(Context context, List<FileItem> datas, int layoutId) {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder mHolder, final FileItem item, final int position) {

        // The image comes from mDatas at the bound position, so it matches item only while the
        // list and positions agree.
        RequestBuilder<Drawable> mDrawableRequestBuilder = Glide.with(mContext).load(new File(mDatas.get(position).getmFilePath()));
        mDrawableRequestBuilder.into((ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));

        ((BaseViewHolder) mHolder).setText(R.id.my_name_tv, item.getmFileName());

        // A thrown size lookup results in an empty size label rather than a leftover value.
        try {
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, "");
        }



        ((BaseViewHolder) mHolder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be registered before clicks, and the position passed is the
                // one from the last bind.
                onItemClick.onClick(v, position);
            }
        });
    }

    public void setDelete(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setUpdata(int position, String name) {
        // Only the file name changes, so the image and size, which come from the path, stay the
        // same.
        mDatas.get(position).setmFileName(name);
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static interface OnItemClick {
        void onClick(View view, int position);
    }
}
