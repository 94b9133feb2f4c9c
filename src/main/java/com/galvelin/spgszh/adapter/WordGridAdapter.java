/*
 * Binds document FileItem entries to RecyclerView grid cells with the name, a size string and a
 * fixed icon picked by extension, and passes taps to the listener set through setOnItemClick.
 * Every icon here is a drawable resource, so apart from the size lookup, no file is read to draw a
 * cell. setDelete removes from the same list the caller passed in and rebinds the grid.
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

import java.util.List;

public class WordGridAdapter extends BaseAdapter<FileItem> {
    private List<FileItem> mDatas;
    private OnItemClick onItemClick;

    public WordGridAdapter(Context context, List<FileItem> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
    }


    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, FileItem item, int position) {
        ((BaseViewHolder) holder).setText(R.id.my_name_tv, item.getmFileName());
        // Any exception from the size lookup leaves the size blank and also overwrites a size left
        // in a recycled cell.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");
        }
        // The icon choice depends only on the extension of the item's path.
        ImageView imageView = (ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv);
        setTuBiao(context,item.getmFilePath(),imageView);
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position captured at bind time; onItemClick must be set before a tap, since it
                // is called without a null check.
                onItemClick.onClick(v, position);
            }
        });
    }


    //删除数据
    public void setDelete(int position) {
        // Removes from the caller's list and rebinds every cell so captured positions match; an
        // out-of-range index throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }


    //自定义接口
    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setOnItemClick(WordGridAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public void setTuBiao(Context context, String path, ImageView imageView) {
        // Seven document extensions, each in all-lower or all-upper case, map to their own
        // drawables. Mixed case such as "Doc", any other extension and names without a dot fall to
        // t_icon_0. Checks use equals on the whole extension, so doc and docx never shadow each
        // other whatever the order.
        if (getFormatName(path).equals("doc")
                || getFormatName(path).equals("DOC")) {
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        } else if (getFormatName(path).equals("txt")
                || getFormatName(path).equals("TXT")) {
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        } else if (getFormatName(path).equals("xls")
                || getFormatName(path).equals("XLS")) {
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        } else if (getFormatName(path).equals("ppt")
                || getFormatName(path).equals("PPT")) {
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        } else if (getFormatName(path).equals("pptx")
                || getFormatName(path).equals("PPTX")) {
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        } else if (getFormatName(path).equals("docx")
                || getFormatName(path).equals("DOCX")) {
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        } else if (getFormatName(path).equals("xlsx")
                || getFormatName(path).equals("XLSX")) {
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    public static String getFormatName(String filename) {
        // Returns the text after the last dot: "report.final.DOCX" splits into three pieces and
        // gives "DOCX"; a null filename throws NullPointerException at trim.
        String[] names = filename.trim().split("\\.");
        if (names.length >= 2) {
            return names[names.length - 1];
        } else {
            return "";
        }
    }


}
