/*
 * Binds a list of File objects into RecyclerView rows through BaseAdapter's convert callback. A
 * regular file shows its name, a readable size and an icon chosen by extension in setTuBiao.
 * Anything else shows a folder icon and a count of the entries FileUtils.getFileList returns under
 * the same FileFilter. Each row's click forwards its bound position to the OnItemClickListener, so
 * setOnItemClickListener has to be called before a row can be tapped.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;
import com.galvelin.spgszh.util.wjgl.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class PathAdapter1 extends BaseAdapter<File> {

    /**
     * The same list reference handed to the superclass, with no copy made. convert reads the entry
     * at the bound position from it to decide between the file and directory branches.
     */
    private List<File> mListData;
    /**
     * Used only to count a directory's children, so the "项" count reflects the filter rather than
     * the raw directory contents.
     */
    private FileFilter mFileFilter;

    public PathAdapter1(Context context, List<File> list, FileFilter fileFilter, int layoutId) {
        super(context, list, layoutId);
        this.mListData=list;
        this.mFileFilter = fileFilter;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, File item, final int position)
    {
        // isFile() is false for directories and also for paths that no longer exist, so a deleted
        // file falls into the directory branch and gets the folder icon.
        if (mListData.get(position).isFile()) {
            ((BaseViewHolder) holder).setText(R.id.tv_name, item.getName());
            ((BaseViewHolder) holder).setText(R.id.tv_detail, FileUtils.getReadableFileSize(item.length()));
            // Extension matching runs on the full path, not just the name, so a dot in a parent
            // directory name can affect the result (see getFormatName).
            setTuBiao(mContext, item.getPath(), (ImageView) ((BaseViewHolder) holder).getView(R.id.iv_type));
        } else {//目录
            Glide.with(mContext).load(R.drawable.wjj_icon).into((ImageView) ((BaseViewHolder) holder).getView(R.id.iv_type));
            ((BaseViewHolder) holder).setText(R.id.tv_name, item.getName());
            // The flag and 0 are passed through to FileUtils unchanged. A null result is shown as
            // a count of zero instead of being dereferenced.
            List<File> files = FileUtils.getFileList(item.getAbsolutePath(), mFileFilter, true, 0);
            if (files == null) {
                ((BaseViewHolder) holder).setText(R.id.tv_detail, 0 + " 项");
            } else {
                ((BaseViewHolder) holder).setText(R.id.tv_detail, files.size() + "项");
            }
        }
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final at bind time, so the listener receives the index
                // the row had when it was last bound.
                onItemClickListener.click(position);
            }
        });
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and convert's click handler calls it
     * directly.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Splits the trimmed string on literal dots and returns the last piece, or "" when there is no
     * separator. Examples: "a.tar.gz" gives "gz", "README" gives "", and ".bashrc" gives "bashrc"
     * because the leading empty piece still counts. "file." gives "" because split drops trailing
     * empty strings. "/sdcard/my.dir/readme" gives "dir/readme", which matches no branch below.
     */
    public static String getFormatName(String name) {
        String[] strs = name.trim().split("\\.");
        if (strs.length >= 2) {
            return strs[strs.length - 1];
        } else {
            return "";
        }
    }

    /**
     * Compares the extension against exactly the lowercase and all-uppercase spellings, with the
     * first matching branch winning. A mixed-case extension such as "Jpg" therefore falls through
     * to the default icon. getFormatName is recomputed for every comparison.
     */
    public  void setTuBiao(Context context,String path,ImageView imageView){
        // For jpg, bmp and png, Glide decodes the file itself, so the row shows a thumbnail of the
        // image rather than a fixed icon.
        if(getFormatName(path).equals("jpg")||getFormatName(path).equals("JPG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("bmp")||getFormatName(path).equals("BMP")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("png")||getFormatName(path).equals("PNG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("jpeg")||getFormatName(path).equals("JPEG")){
            // Unlike jpg, this extension gets a drawable rather than the file contents.
            Glide.with(context).load(R.drawable.t_icon_2).into(imageView);
        }else if(getFormatName(path).equals("MPEG")||getFormatName(path).equals("mpeg")){
            Glide.with(context).load(R.drawable.t_icon_24).into(imageView);
        }else if(getFormatName(path).equals("avi")||getFormatName(path).equals("AVI")){
            Glide.with(context).load(R.drawable.t_icon_10).into(imageView);
        }else if(getFormatName(path).equals("ac3")||getFormatName(path).equals("AC3")){
            Glide.with(context).load(R.drawable.t_icon_5).into(imageView);
        }else if(getFormatName(path).equals("amr")||getFormatName(path).equals("AMR")){
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        }else if(getFormatName(path).equals("apk")||getFormatName(path).equals("APK")){
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);
        }else if(getFormatName(path).equals("asf")||getFormatName(path).equals("ASF")){
            Glide.with(context).load(R.drawable.t_icon_8).into(imageView);
        }else if(getFormatName(path).equals("doc")||getFormatName(path).equals("DOC")){
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        }else if(getFormatName(path).equals("docx")||getFormatName(path).equals("DOCX")){
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        }else if(getFormatName(path).equals("f4v")||getFormatName(path).equals("F4V")){
            Glide.with(context).load(R.drawable.t_icon_13).into(imageView);
        }else if(getFormatName(path).equals("flac")||getFormatName(path).equals("FLAC")){
            Glide.with(context).load(R.drawable.t_icon_14).into(imageView);
        }else if(getFormatName(path).equals("flv")||getFormatName(path).equals("FLV")){
            Glide.with(context).load(R.drawable.t_icon_15).into(imageView);
        }else if(getFormatName(path).equals("gif")||getFormatName(path).equals("GIF")){
            Glide.with(context).load(R.drawable.t_icon_16).into(imageView);
        }else if(getFormatName(path).equals("jar")||getFormatName(path).equals("JAR")){
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        }else if(getFormatName(path).equals("m4a")||getFormatName(path).equals("M4A")){
            Glide.with(context).load(R.drawable.t_icon_18).into(imageView);
        }else if(getFormatName(path).equals("midi")||getFormatName(path).equals("MIDI")){
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        }else if(getFormatName(path).equals("mkv")||getFormatName(path).equals("MKV")){
            Glide.with(context).load(R.drawable.t_icon_20).into(imageView);
        }else if(getFormatName(path).equals("mov")||getFormatName(path).equals("MOV")){
            Glide.with(context).load(R.drawable.t_icon_21).into(imageView);
        }else if(getFormatName(path).equals("mp3")||getFormatName(path).equals("MP3")){
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        }else if(getFormatName(path).equals("mp4")||getFormatName(path).equals("MP4")){
            // mp4 is handed to Glide as the file itself, like the image types above.
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("mpg")||getFormatName(path).equals("MPG")){
            Glide.with(context).load(R.drawable.t_icon_25).into(imageView);
        }else if(getFormatName(path).equals("ppt")||getFormatName(path).equals("PPT")){
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        }else if(getFormatName(path).equals("pptx")||getFormatName(path).equals("PPTX")){
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        }else if(getFormatName(path).equals("rar")||getFormatName(path).equals("RAR")){
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        }else if(getFormatName(path).equals("swf")||getFormatName(path).equals("SWF")){
            Glide.with(context).load(R.drawable.t_icon_29).into(imageView);
        }else if(getFormatName(path).equals("ts")||getFormatName(path).equals("TS")){
            Glide.with(context).load(R.drawable.t_icon_30).into(imageView);
        }else if(getFormatName(path).equals("txt")||getFormatName(path).equals("TXT")){
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        }else if(getFormatName(path).equals("vob")||getFormatName(path).equals("VOB")){
            Glide.with(context).load(R.drawable.t_icon_32).into(imageView);
        }else if(getFormatName(path).equals("vqf")||getFormatName(path).equals("VQF")){
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        }else if(getFormatName(path).equals("wma")||getFormatName(path).equals("WMA")){
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        }else if(getFormatName(path).equals("wmv")||getFormatName(path).equals("WMV")){
            Glide.with(context).load(R.drawable.t_icon_35).into(imageView);
        }else if(getFormatName(path).equals("xls")||getFormatName(path).equals("XLS")){
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        }else if(getFormatName(path).equals("xlsx")||getFormatName(path).equals("XLSX")){
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        }else if(getFormatName(path).equals("zip")||getFormatName(path).equals("ZIP")){
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        }else if(getFormatName(path).equals("aac")||getFormatName(path).equals("AAC")){
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        }else{
            // Any extension not listed above, including "" for names without a dot, gets this
            // drawable.
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }
}
