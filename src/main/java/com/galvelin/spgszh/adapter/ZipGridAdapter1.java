/*
 * Binds archive FileItem rows in a RecyclerView with the same icon, name and size layout as the
 * other archive adapter: jar, zip and rar get their own icons, and every other extension gets the
 * generic one. A tap on a row reports the view and its bound position to the host's OnItemClick.
 * setDelete removes from the list the constructor received and refreshes the whole grid.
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

public class ZipGridAdapter1 extends BaseAdapter<FileItem> {
    private OnItemClick onItemClick;
    /**
     * Shared with the caller as the constructor's argument, so removals through setDelete are
     * visible to whoever passed it in.
     */
    private List<FileItem> datas ;

    public ZipGridAdapter1(Context context, List<FileItem> datas, int layoutResId) {
        super(context, datas, layoutResId);
        this.datas = datas;
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, FileItem item, int position) {
        setTuBiao(context, item.getmFilePath(), (ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));
        ((BaseViewHolder) holder).setText(R.id.my_name_tv, item.getmFileName());
        // On any exception the size text is cleared, so recycled holders never keep a stale size.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");
        }
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the listener must already be set, because it
                // is called without a null check.
                onItemClick.onClick(v, position);
            }
        });
    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setDelete(int position) {
        datas.remove(position);
        // notifyDataSetChanged rebinds all rows, refreshing each row's captured position after
        // later items shift down by one index.
        notifyDataSetChanged();
    }

    public void setOnItemClick(ZipGridAdapter1.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setTuBiao(Context context, String path, ImageView imageView) {
        // Case must match one of the two listed spellings exactly; mixed case gets the generic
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
     * Splits the trimmed name on dots and returns the last piece: "lib.v2.jar" gives "jar", and a
     * name with no dot gives "".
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
