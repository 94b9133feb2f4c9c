/*
 * Binds FileItem entries to RecyclerView grid cells and shows a picture loaded from each file, its
 * name and a size string. Taps go to the listener set through setOnItemClick. mpeg and mpg files
 * get a fixed drawable instead of a loaded image, and any other extension is handed to Glide as a
 * File. setDelete removes from the same list object the caller passed to the constructor.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.bean.FileItem;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class VideoGridAdapter extends BaseAdapter<FileItem> {
    private List<FileItem> mDatas;
    private OnItemClick onItemClick;

    public VideoGridAdapter(Context context, List<FileItem> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
    }


    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, FileItem item, int position) {
        // getFormatName is case-sensitive, so only these four spellings take the drawable; "Mpeg"
        // goes to the File branch.
        if (getFormatName(mDatas.get(position).getmFilePath()).equals("MPEG")
                || getFormatName(mDatas.get(position).getmFilePath()).equals("mpeg")
                || getFormatName(mDatas.get(position).getmFilePath()).equals("mpg")
                || getFormatName(mDatas.get(position).getmFilePath()).equals("MPG")) {

            Glide.with(context).load(R.drawable.t_icon_24).into((ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));
        } else {
            Glide.with(context).load(new File(mDatas.get(position).getmFilePath())).into((ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));
        }

        ((BaseViewHolder) holder).setText(R.id.my_name_tv,item.getmFileName());
        // A failing size lookup blanks the size text rather than aborting the bind, which also
        // clears text left in a recycled cell.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");
        }
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and needs onItemClick to have been set
                // first.
                onItemClick.onClick(v, position);
            }
        });
    }

    //删除数据
    public void setDelete(int position) {
        // notifyDataSetChanged rebinds all cells so their captured positions follow the shift; an
        // out-of-range index throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }



    //自定义接口
    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setOnItemClick(VideoGridAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static String getFormatName(String filename) {
        // "a/b.mp4" gives "mp4"; a name with no dot gives "", which sends the cell to the File
        // branch.
        String[] names = filename.trim().split("\\.");
        if (names.length >= 2) {
            return names[names.length - 1];
        } else {
            return "";
        }
    }


}
