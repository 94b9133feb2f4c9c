/*
 * Binds FileItem rows for archive files: the name, a size string from FileUtils, and an icon
 * picked from the extension. Jar, zip and rar each get their own icon, and everything else gets
 * the generic one. Taps on a row go to the one OnItemClick listener set by the host. setDelete
 * drops an entry from the constructor's list and redraws all rows.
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

public class ZipGridAdapter extends BaseAdapter<FileItem> {
    /**
     * The list given to the constructor, kept so setDelete can remove from it.
     */
    private List<FileItem> datas;
    private ZipGridAdapter.OnItemClick onItemClick;


    public ZipGridAdapter(Context context, List<FileItem> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.datas = datas;
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, FileItem item, final int position) {
        ((BaseViewHolder) holder).setText(R.id.my_name_tv, item.getmFileName());
        // A failed size lookup blanks the size view, so a recycled holder does not show the
        // previous row's size.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");
        }
        setTuBiao(context, item.getmFilePath(), (ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has no null check, so it must be set before the first tap; position
                // is the value captured when this row was bound.
                onItemClick.onClick(v, position);
            }
        });
    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setDelete(int position) {
        datas.remove(position);
        // Rebinding every row after the removal keeps the captured click positions in step with
        // the shifted list.
        notifyDataSetChanged();
    }

    public void setOnItemClick(ZipGridAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setTuBiao(Context context, String path, ImageView imageView) {
        // The extension is matched only in all-lower or all-upper case; "Zip" gets the generic
        // icon.
        if (getFormatName(path).equals("jar") || getFormatName(path).equals("JAR")) {
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        }else if (getFormatName(path).equals("zip") || getFormatName(path).equals("ZIP")) {
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        }else if (getFormatName(path).equals("rar") || getFormatName(path).equals("RAR")) {
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        }else {
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    /**
     * Text after the last dot of the trimmed name, or "" when split yields fewer than two parts:
     * "x.tar.zip" gives "zip", "archive" gives "".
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
