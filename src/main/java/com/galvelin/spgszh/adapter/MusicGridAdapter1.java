/*
 * Fills a RecyclerView grid of FileItem rows with an audio-type icon, the file name and a size
 * string, forwards row clicks to a listener, and supports removing a row by position. The icon
 * comes from setTuBiao, which keys on the extension returned by getFormatName. setDelete edits the
 * list reference held here and then rebinds everything. A listener must be set through
 * setOnItemClick before the first click.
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

public class MusicGridAdapter1 extends BaseAdapter<FileItem> {

    private OnItemClick onItemClick;
    /**
     * The same reference that was handed to the base constructor; setDelete removes entries
     * through it.
     */
    private List<FileItem> mDatas;
    public MusicGridAdapter1(Context mContext, List<FileItem> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, FileItem item, final int position) {

        // 先设置图片
        String filePath = item.getmFilePath();

        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.my_image_iv);
        // Setting the icon first has no effect on the result, because the icon, name and size each
        // write to a separate view.
        setTuBiao(mContext, filePath, imageView);

        baseViewHolder.setText(R.id.my_name_tv, item.getmFileName());
        try {
            // If the size lookup throws, the error is printed and the size view is cleared, so a
            // recycled row does not keep the previous file's size.
            baseViewHolder.setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.getmFilePath()));
        } catch (Exception e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.my_daxiao_tv, "");
        }

        baseViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is bound and stays current only while every
                // change is followed by a rebind, as setDelete does.
                onItemClick.onClick(view, position);
            }
        });

    }

    // 删除
    public void setDelete(int position) {
        // Index-based removal: a position of size or more, or a negative one, throws
        // IndexOutOfBoundsException before any rebind happens.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    // 监听器
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    // 设置图片
    public void setTuBiao(Context context, String fileName, ImageView imageView){
        // Matches mp3, midi, wma, vqf, amr and aac in all-lowercase or all-uppercase only; for
        // example, track.Aac falls through to t_icon_0.
        if (getFormatName(fileName).equals("mp3") || getFormatName(fileName).equals("MP3")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        } else if (getFormatName(fileName).equals("midi") || getFormatName(fileName).equals("MIDI")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        } else if (getFormatName(fileName).equals("wma") || getFormatName(fileName).equals("WMA")) {   //媒体播放
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        } else if (getFormatName(fileName).equals("vqf") || getFormatName(fileName).equals("VQF")) {   //音频压缩文件
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        } else if (getFormatName(fileName).equals("amr") || getFormatName(fileName).equals("AMR")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        } else if (getFormatName(fileName).equals("aac") || getFormatName(fileName).equals("AAC")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        } else{    //其他默认图标
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    // 得到文件名字后缀
    public static String getFormatName(String fileName){
        // For example, " a.b.wma " is trimmed and split into a, b and wma, giving wma; a name with
        // no dot gives an empty string.
        String name = fileName.trim();
        String[] nameStr = name.split("\\.");  //因为.需要转义
        if(nameStr.length >= 2){
            return nameStr[nameStr.length - 1];
        } else {
            return "";
        }
    }


    public interface OnItemClick {
        public void onClick(View view, int position);
    }
}
