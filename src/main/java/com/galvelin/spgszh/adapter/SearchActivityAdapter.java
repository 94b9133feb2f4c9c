/*
 * Binds a list of File objects to RecyclerView rows, showing an icon or picture chosen by file
 * extension, the file name and a size string, and passes row taps to a listener. The base adapter
 * calls convert for each visible position, and convert reads the File at that position from
 * mDatas. mDatas is the same list object given to the base constructor, so removals through
 * setDelete change the list the caller passed in. setOnItemClick has to be called before any row
 * is tapped, because the click handler calls the listener without a null check.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class SearchActivityAdapter extends BaseAdapter<File> {

    /**
     * Same list reference handed to the base constructor; the adapter reads and removes entries
     * through it directly instead of holding a copy.
     */
    private List<File> mDatas;
    /**
     * Null until setOnItemClick is called; every row's click handler calls it directly.
     */
    private SearchActivityAdapter.OnItemClick onItemClick;


    public SearchActivityAdapter(Context context, List<File> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mDatas = datas;
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, File file, int position) {

        // The icon, name and size all come from the entry at this position in mDatas.
        String path = mDatas.get(position).getPath();
        setTuBiao(context, path, (ImageView) ((BaseViewHolder) holder).getView(R.id.my_image_iv));

        ((BaseViewHolder) holder).setText(R.id.my_name_tv, mDatas.get(position).getName());
        // Any exception from the size lookup blanks the size text instead of failing the bind;
        // setting the empty string also overwrites a size left over in a recycled view.
        try {
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(mDatas.get(position).getPath()));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) holder).setText(R.id.my_daxiao_tv, "");

        }

        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so it matches the list only until
                // the list changes; setDelete rebinds every row, which refreshes these captured
                // positions.
                onItemClick.onClick(v, position);
            }
        });

    }

    //删除数据
    public void setDelete(int position) {
        // Removes from the shared list, then rebinds every row through notifyDataSetChanged so
        // each click handler's captured position matches the shifted list; an index outside the
        // list throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    //刷新数据
    public void setUpdata(int position, String newName) {
        // Only redraws the row at position from the File already held in mDatas; the list is not
        // touched here, so a rename must already be reflected in the list before this call.
        notifyItemChanged(position);

    }


    //自定义接口
    public interface OnItemClick {
        /**
         * Receives the tapped row view and the position captured when that row was last bound.
         */
        void onClick(View view, int position);
    }

    /**
     * Replaces any previous listener; one listener serves all rows.
     */
    public void setOnItemClick(SearchActivityAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 获取文件的后缀名
     */
    public static String getFormatName(String filename) {
        // Trims, splits on literal dots and returns the last piece: "/sdcard/clip.MP4" gives
        // ["/sdcard/clip", "MP4"] and so "MP4"; "notes" gives one piece and so ""; "file." also
        // gives "" because split drops trailing empty strings. A dot only in a directory name, as
        // in "/a.b/file", returns "b/file". A null filename throws NullPointerException at trim.
        String[] names = filename.trim().split("\\.");
        if (names.length >= 2) {
            return names[names.length - 1];
        } else {
            return "";
        }
    }

    /**
     * 设置文件类型的缩略图
     */
    public void setTuBiao(Context context, String path, ImageView imageView) {
        // Matches only all-lower or all-upper extensions, so "Jpg" falls through to the default
        // icon. For jpg, bmp, png and mp4, Glide loads the file itself, so the row shows the
        // picture or a frame of the video. Every other listed extension, jpeg included, gets a
        // fixed drawable, and anything unlisted or without an extension gets t_icon_0.
        if (getFormatName(path).equals("jpg")
                || getFormatName(path).equals("JPG")) {
            Glide.with(context).load(new File(path)).into(imageView);
        } else if (getFormatName(path).equals("bmp")
                || getFormatName(path).equals("BMP")) {
            Glide.with(context).load(new File(path)).into(imageView);
        } else if (getFormatName(path).equals("png")
                || getFormatName(path).equals("PNG")) {

            Glide.with(context).load(new File(path)).into(imageView);
        } else if (getFormatName(path).equals("jpeg")
                || getFormatName(path).equals("JPEG")) {

            // jpeg gets a fixed drawable here, not the file's own image as jpg and png do.
            Glide.with(context).load(R.drawable.t_icon_2).into(imageView);
        } else if (getFormatName(path).equals("MPEG")
                || getFormatName(path).equals("mpeg")) {
            Glide.with(context).load(R.drawable.t_icon_24).into(imageView);
        } else if (getFormatName(path).equals("avi")
                || getFormatName(path).equals("AVI")) {
            Glide.with(context).load(R.drawable.t_icon_10).into(imageView);
        } else if (getFormatName(path).equals("ac3")
                || getFormatName(path).equals("AC3")) {
            Glide.with(context).load(R.drawable.t_icon_5).into(imageView);
        } else if (getFormatName(path).equals("amr")
                || getFormatName(path).equals("AMR")) {
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        } else if (getFormatName(path).equals("apk")
                || getFormatName(path).equals("APK")) {
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);
        } else if (getFormatName(path).equals("asf")
                || getFormatName(path).equals("ASF")) {
            Glide.with(context).load(R.drawable.t_icon_8).into(imageView);
        } else if (getFormatName(path).equals("doc")
                || getFormatName(path).equals("DOC")) {
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        } else if (getFormatName(path).equals("docx")
                || getFormatName(path).equals("DOCX")) {
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        } else if (getFormatName(path).equals("f4v")
                || getFormatName(path).equals("F4V")) {
            Glide.with(context).load(R.drawable.t_icon_13).into(imageView);
        } else if (getFormatName(path).equals("flac")
                || getFormatName(path).equals("FLAC")) {
            Glide.with(context).load(R.drawable.t_icon_14).into(imageView);
        } else if (getFormatName(path).equals("flv")
                || getFormatName(path).equals("FLV")) {
            Glide.with(context).load(R.drawable.t_icon_15).into(imageView);
        } else if (getFormatName(path).equals("gif")
                || getFormatName(path).equals("GIF")) {
            Glide.with(context).load(R.drawable.t_icon_16).into(imageView);
        } else if (getFormatName(path).equals("jar")
                || getFormatName(path).equals("JAR")) {
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        } else if (getFormatName(path).equals("m4a")
                || getFormatName(path).equals("M4A")) {
            Glide.with(context).load(R.drawable.t_icon_18).into(imageView);
        } else if (getFormatName(path).equals("midi")
                || getFormatName(path).equals("MIDI")) {
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        } else if (getFormatName(path).equals("mkv")
                || getFormatName(path).equals("MKV")) {
            Glide.with(context).load(R.drawable.t_icon_20).into(imageView);
        } else if (getFormatName(path).equals("mov")
                || getFormatName(path).equals("MOV")) {
            Glide.with(context).load(R.drawable.t_icon_21).into(imageView);
        } else if (getFormatName(path).equals("mp3")
                || getFormatName(path).equals("MP3")) {
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        } else if (getFormatName(path).equals("mp4")
                || getFormatName(path).equals("MP4")) {
            // mp4 is the only video extension loaded from the file itself; Glide draws a frame
            // from it.
            Glide.with(context).load(new File(path)).into(imageView);
        } else if (getFormatName(path).equals("mpg")
                || getFormatName(path).equals("MPG")) {
            Glide.with(context).load(R.drawable.t_icon_25).into(imageView);
        } else if (getFormatName(path).equals("ppt")
                || getFormatName(path).equals("PPT")) {
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        } else if (getFormatName(path).equals("pptx")
                || getFormatName(path).equals("PPTX")) {
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        } else if (getFormatName(path).equals("rar")
                || getFormatName(path).equals("RAR")) {
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        } else if (getFormatName(path).equals("swf")
                || getFormatName(path).equals("SWF")) {
            Glide.with(context).load(R.drawable.t_icon_29).into(imageView);
        } else if (getFormatName(path).equals("ts")
                || getFormatName(path).equals("TS")) {
            Glide.with(context).load(R.drawable.t_icon_30).into(imageView);
        } else if (getFormatName(path).equals("txt")
                || getFormatName(path).equals("TXT")) {
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        } else if (getFormatName(path).equals("vob")
                || getFormatName(path).equals("VOB")) {
            Glide.with(context).load(R.drawable.t_icon_32).into(imageView);
        } else if (getFormatName(path).equals("vqf")
                || getFormatName(path).equals("VQF")) {
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        } else if (getFormatName(path).equals("wma")
                || getFormatName(path).equals("WMA")) {
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        } else if (getFormatName(path).equals("wmv")
                || getFormatName(path).equals("WMV")) {
            Glide.with(context).load(R.drawable.t_icon_35).into(imageView);
        } else if (getFormatName(path).equals("xls")
                || getFormatName(path).equals("XLS")) {
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        } else if (getFormatName(path).equals("xlsx")
                || getFormatName(path).equals("XLSX")) {
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        } else if (getFormatName(path).equals("zip")
                || getFormatName(path).equals("ZIP")) {
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        } else if (getFormatName(path).equals("aac")
                || getFormatName(path).equals("AAC")) {
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        } else {
            // Default for unlisted, mixed-case or missing extensions.
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }


}
