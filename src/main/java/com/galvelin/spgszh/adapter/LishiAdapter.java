/*
 * Binds LishiBean rows into a RecyclerView list: each row shows the item's path string as its
 * name, shows an icon chosen from that path's extension, and forwards row clicks to a listener.
 * convert runs for each bound row and reads the item's type string to decide whether the file
 * itself is loaded as the thumbnail. Otherwise it hands off to setTuBiao, which maps the extension
 * from getFormatName either to the file or to a bundled drawable. Besides the base adapter, the
 * only state is the click listener, which must be set before any row is clicked.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.bean.LishiBean;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class LishiAdapter extends BaseAdapter<LishiBean>  {

    /**
     * One listener is shared by all rows, and it is read when a click happens rather than when the
     * row is bound, so setting it after binding still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LishiAdapter(Context mContext, List<LishiBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final LishiBean item, final int position) {

        // The cast is needed for setText, getView and mItemView; a holder of any other class would
        // throw ClassCastException here.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        // The full path string is shown as the row text, not only the file name.
        baseViewHolder.setText(R.id.my_name_tv, item.getPathStr());

        // type为"2"或"3"时，除MPEG/MPG外直接加载文件本身作为图标
        if (item.getType().equals("2") || item.getType().equals("3")) {
            // Only these four spellings count, so a mixed-case extension such as Mpg falls through
            // to the direct file load. getFormatName is recomputed for each comparison, so a path
            // like /a/b.mpg calls it three times before the mpg test matches.
            if (getFormatName(item.getPathStr()).equals("MPEG") || getFormatName(item.getPathStr()).equals("mpeg") ||
                    getFormatName(item.getPathStr()).equals("mpg") || getFormatName(item.getPathStr()).equals("MPG")){
                setTuBiao(mContext, item.getPathStr(), (ImageView) baseViewHolder.getView(R.id.my_tubiao_iv));
            } else {
                // Any other extension under type 2 or 3, including an empty one, is handed to
                // Glide as a File, so what appears depends on what Glide can decode from that
                // file.
                Glide.with(mContext).load(new File(item.getPathStr())).into((ImageView) baseViewHolder.getView(R.id.my_tubiao_iv));
            }
        } else {
            // Types other than 2 and 3 do not load the file here, but setTuBiao still loads it for
            // jpg, bmp, png, jpeg, avi and mp4.
            setTuBiao(mContext, item.getPathStr(), (ImageView) baseViewHolder.getView(R.id.my_tubiao_iv));
        }



        // 点击事件
        baseViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position passed in at bind time, not a position looked up at click
                // time.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    /**
     * Returns the text after the last dot, keeping its case. For example, " clip.final.MP4 " is
     * trimmed, split into clip, final and MP4, and yields MP4, while "readme" yields an empty
     * string. A null name throws from trim.
     */
    public static String getFormatName(String fileName){
        String name = fileName.trim();
        // String.split drops trailing empty pieces, so "a." gives only a and returns an empty
        // string, while ".mp3" gives an empty first piece plus mp3 and returns mp3.
        String[] nameStr = name.split("\\.");  //因为.需要转义
        if(nameStr.length >= 2){
            return nameStr[nameStr.length - 1];
        } else {
            return "";
        }
    }

    /**
     * Picks the icon for a path by its extension through a chain where the first match wins, and
     * each branch tests one lowercase and one uppercase spelling. jpg, bmp, png, jpeg, avi and mp4
     * load the file itself, the other listed extensions load a fixed drawable, and anything
     * unlisted, empty or mixed-case gets t_icon_0.
     */
    public void setTuBiao(Context context, String fileName, ImageView imageView){
        if (getFormatName(fileName).equals("jpg") || getFormatName(fileName).equals("JPG")) {   //图片
            Glide.with(context).load(new File(fileName)).into(imageView);
        } else if(getFormatName(fileName).equals("bmp") || getFormatName(fileName).equals("BMP")){   //BMP图片
            Glide.with(context).load(new File(fileName)).into(imageView);
        }else if(getFormatName(fileName).equals("png") || getFormatName(fileName).equals("PNG")){   //PNG图片
            Glide.with(context).load(new File(fileName)).into(imageView);
        }else if(getFormatName(fileName).equals("jpeg") || getFormatName(fileName).equals("JPEG")){   //JPEG图片
            Glide.with(context).load(new File(fileName)).into(imageView);
        }
        else if(getFormatName(fileName).equals("MPEG") || getFormatName(fileName).equals("mpeg")) { //视频
            // mpeg and MPEG map to t_icon_24, while mpg and MPG further down map to t_icon_25, so
            // the two spellings get different icons.
            Glide.with(context).load(R.drawable.t_icon_24).into(imageView);
        }
        else if (getFormatName(fileName).equals("avi") || getFormatName(fileName).equals("AVI")) {   //视频
            Glide.with(context).load(new File(fileName)).into(imageView);
        } else if (getFormatName(fileName).equals("ac3") || getFormatName(fileName).equals("AC3")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_5).into(imageView);
        } else if (getFormatName(fileName).equals("amr") || getFormatName(fileName).equals("AMR")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        } else if (getFormatName(fileName).equals("apk") || getFormatName(fileName).equals("APK")) {   //应用程序包
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);
        } else if (getFormatName(fileName).equals("asf") || getFormatName(fileName).equals("ASF")) {   //网络视频文件
            Glide.with(context).load(R.drawable.t_icon_8).into(imageView);
        } else if (getFormatName(fileName).equals("doc") || getFormatName(fileName).equals("DOC")) {   //word文档doc
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        } else if (getFormatName(fileName).equals("docx") || getFormatName(fileName).equals("DOCX")) {   //word文档docx
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        } else if (getFormatName(fileName).equals("f4v") || getFormatName(fileName).equals("F4V")) {   //F4V视频
            Glide.with(context).load(R.drawable.t_icon_13).into(imageView);
        } else if (getFormatName(fileName).equals("flac") || getFormatName(fileName).equals("FLAC")) {   //无损压缩音频文件
            Glide.with(context).load(R.drawable.t_icon_14).into(imageView);
        } else if (getFormatName(fileName).equals("flv") || getFormatName(fileName).equals("FLV")) {   //流媒体格式
            Glide.with(context).load(R.drawable.t_icon_15).into(imageView);
        } else if (getFormatName(fileName).equals("gif") || getFormatName(fileName).equals("GIF")) {   //图片文件
            Glide.with(context).load(R.drawable.t_icon_16).into(imageView);
        } else if (getFormatName(fileName).equals("jar") || getFormatName(fileName).equals("JAR")) {   //java程序文件
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        } else if (getFormatName(fileName).equals("m4a") || getFormatName(fileName).equals("M4A")) {   //mp4格式的音频文件
            Glide.with(context).load(R.drawable.t_icon_18).into(imageView);
        } else if (getFormatName(fileName).equals("midi") || getFormatName(fileName).equals("MIDI")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        } else if (getFormatName(fileName).equals("mkv") || getFormatName(fileName).equals("MKV")) {   //视频格式
            Glide.with(context).load(R.drawable.t_icon_20).into(imageView);
        } else if (getFormatName(fileName).equals("mov") || getFormatName(fileName).equals("MOV")) {   //视频
            Glide.with(context).load(R.drawable.t_icon_21).into(imageView);
        } else if (getFormatName(fileName).equals("mp3") || getFormatName(fileName).equals("MP3")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        } else if (getFormatName(fileName).equals("mp4") || getFormatName(fileName).equals("MP4")) {   //MP4视频
            Glide.with(context).load(new File(fileName)).into(imageView);
        } else if (getFormatName(fileName).equals("mpg") || getFormatName(fileName).equals("MPG")) {   //MPG视频
            Glide.with(context).load(R.drawable.t_icon_25).into(imageView);
        } else if (getFormatName(fileName).equals("ppt") || getFormatName(fileName).equals("PPT")) {   //PowerPoint文档
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        } else if (getFormatName(fileName).equals("pptx") || getFormatName(fileName).equals("PPTX")) {   //PowerPoint文档
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        } else if (getFormatName(fileName).equals("rar") || getFormatName(fileName).equals("RAR")) {   //压缩包文件
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        } else if (getFormatName(fileName).equals("swf") || getFormatName(fileName).equals("SWF")) {   //FLASH动画
            Glide.with(context).load(R.drawable.t_icon_29).into(imageView);
        } else if (getFormatName(fileName).equals("ts") || getFormatName(fileName).equals("TS")) {   //TS视频
            Glide.with(context).load(R.drawable.t_icon_30).into(imageView);
        } else if (getFormatName(fileName).equals("txt") || getFormatName(fileName).equals("TXT")) {   //文本文件
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        } else if (getFormatName(fileName).equals("vob") || getFormatName(fileName).equals("VOB")) {   //vob视频
            Glide.with(context).load(R.drawable.t_icon_32).into(imageView);
        } else if (getFormatName(fileName).equals("vqf") || getFormatName(fileName).equals("VQF")) {   //音频压缩文件
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        } else if (getFormatName(fileName).equals("wma") || getFormatName(fileName).equals("WMA")) {   //媒体播放
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        } else if (getFormatName(fileName).equals("wmv") || getFormatName(fileName).equals("WMV")) {   //网络视频文件
            Glide.with(context).load(R.drawable.t_icon_35).into(imageView);
        } else if (getFormatName(fileName).equals("xls") || getFormatName(fileName).equals("XLS")) {   //电子表格文档
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        } else if (getFormatName(fileName).equals("xlsx") || getFormatName(fileName).equals("XLSX")) {   //电子表格文档
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        } else if (getFormatName(fileName).equals("zip") || getFormatName(fileName).equals("ZIP")) {   //压缩包文件
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        } else if (getFormatName(fileName).equals("aac") || getFormatName(fileName).equals("AAC")) {   //音频
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        }
        else{    //其他默认图标
            // Also reached for an empty extension, such as a path with no dot, and for spellings
            // like Jpg that match neither case variant.
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    /**
     * Callback for a row click; it receives the clicked row view and the position that row had
     * when it was bound.
     */
    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

}
