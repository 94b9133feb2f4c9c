/*
 * Binds FileItem rows in a RecyclerView, showing an icon chosen from the path's extension, the
 * file name and a size string from FileUtils. Each bound row forwards its click, with the position
 * it was bound at, to a single OnItemClick listener set by the host. setDelete removes an entry
 * from the list passed to the constructor and redraws every row. Only word-processor, spreadsheet,
 * presentation and plain-text extensions get their own icon; any other path gets the generic one.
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

public class WordGridAdapter1 extends BaseAdapter<FileItem> {
    /**
     * The same list object handed to the constructor; setDelete changes it directly.
     */
    private List<FileItem> datas;
    private WordGridAdapter1.OnItemClick onItemClick;


    public WordGridAdapter1(Context context, List<FileItem> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.datas = datas;
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, FileItem item, final int position) {
        setTuBiao(context, item.getmFilePath(), (ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));
        ((BaseViewHolder) holder).setText(R.id.my_name_tv, item.getmFileName());
        // If the size lookup throws, the size view is set to empty rather than left alone, because
        // a recycled holder would otherwise keep the previous row's size.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");
        }
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnItemClick must run before any row can be
                // tapped.
                onItemClick.onClick(v, position);
            }
        });
    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setDelete(int position) {
        datas.remove(position);
        // A full refresh rebinds every visible row, so the positions captured by the click
        // listeners move up along with the items after the removed one.
        notifyDataSetChanged();
    }

    public void setOnItemClick(WordGridAdapter1.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setTuBiao(Context context, String path, ImageView imageView) {
        // Only all-lower or all-upper extensions match, so a name ending in "Doc" falls through to
        // the generic icon.
        if (getFormatName(path).equals("doc") || getFormatName(path).equals("DOC")) {
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        } else if (getFormatName(path).equals("txt") || getFormatName(path).equals("TXT")) {
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        } else if (getFormatName(path).equals("xls") || getFormatName(path).equals("XLS")) {
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        } else if (getFormatName(path).equals("ppt") || getFormatName(path).equals("PPT")) {
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        } else if (getFormatName(path).equals("pptx") || getFormatName(path).equals("PPTX")) {
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        } else if (getFormatName(path).equals("docx") || getFormatName(path).equals("DOCX")) {
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        } else if (getFormatName(path).equals("xlsx") || getFormatName(path).equals("XLSX")) {
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    /**
     * Returns the text after the last dot of the trimmed name: "a.b.DOCX" gives "DOCX", ".doc"
     * gives "doc", and "README" or "name." give "" because split drops trailing empty parts. A
     * null name throws.
     */
    public static String getFormatName(String fileName){
        fileName = fileName.trim();
        String[] fileNames = fileName.split("\\.");
        if (fileNames.length >= 2){
            return fileNames[fileNames.length - 1];
        }
        return "";
    }
}
