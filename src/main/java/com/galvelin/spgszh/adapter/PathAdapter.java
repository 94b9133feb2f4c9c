/*
 * Binds a list of File objects to RecyclerView rows, showing each entry's name and an icon, and
 * reports taps by position. convert fills each row. A directory gets one fixed folder drawable. A
 * file goes through setTuBiao, which reads the extension via getFormatName and either gives the
 * file itself to Glide or loads a drawable chosen for that extension. Taps are forwarded to the
 * listener stored by setOnItemClickListener, so that setter must run before any row can be tapped.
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

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public class PathAdapter extends BaseAdapter<File>{
    /**
     * Holds the same list instance given to the superclass; convert indexes it by position to tell
     * files from directories.
     */
    private List<File> mListData;
    private FileFilter mFileFilter;
    /**
     * itemLayoutId must name a layout containing views with ids my_name_tv and iv_type, because
     * convert looks up both in every row.
     */
    public PathAdapter(Context context, List<File> listData, FileFilter fileFilter,int itemLayoutId) {
        super(context, listData, itemLayoutId);
        mListData = listData;
        this.mFileFilter = fileFilter;
    }

    /**
     * Row tap callback; position is the adapter position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void click(int position);
    }
    /**
     * Starts out null; the click handler in convert calls it without a null check, so a tap before
     * a listener is set throws NullPointerException.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Runs for each row as it is bound or rebound. It sets the name, then the icon, then replaces
     * the row's click listener.
     */
    @Override
    public void convert(Context context, RecyclerView.ViewHolder holder, File file, int position) {
        // The file-or-directory test reads mListData at position, while the name and path come
        // from the file argument, so both must refer to the same entry. Any entry whose isFile()
        // is false, including a path that does not exist, takes the folder branch.
        if (mListData.get(position).isFile()) {
            ((BaseViewHolder) holder).setText(R.id.my_name_tv, file.getName());
            // The full path is passed, not just the name, so image and some video files can be
            // loaded from disk as their own thumbnail.
            setTuBiao(context,file.getPath(),(ImageView) ((BaseViewHolder) holder).getView(R.id.iv_type));

        } else {
            ((BaseViewHolder) holder).setText(R.id.my_name_tv, file.getName());
            Glide.with(context).load(R.drawable.wjj_icon).into((ImageView) ((BaseViewHolder) holder).getView(R.id.iv_type));
        }
        ((BaseViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Because each bind installs a new
                // listener, a recycled view reports the position from its latest binding.
                onItemClickListener.click(position);
            }
        });
    }

    /**
     * 设置点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(PathAdapter.OnItemClickListener onItemClickListener) {
        // Overwrites any earlier listener; one listener serves every row.
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Splits the whole trimmed path on literal dots and returns the last piece. For example,
     * "/sdcard/photo.JPG" gives "JPG", "a.tar.gz" gives "gz", and ".nomedia" gives "nomedia".
     */
    public static String getFormatName(String filePath){
        String[] split = filePath.trim().split("\\.");
        // A dotless name yields one piece, so "" is returned. A trailing dot, as in "notes.", also
        // yields one piece, because split drops trailing empty strings.
        if (split.length >= 2){
            return split[split.length-1];
        }
        return "";
    }
    /**
     * Picks an icon from the extension. Each test is case-sensitive and accepts only the
     * all-lowercase and all-uppercase spellings, so "photo.Jpg" falls through to the default icon.
     * getFormatName is called again in every condition, so the path is re-split for each test
     * until one matches.
     */
    public void setTuBiao(Context context,String path,ImageView imageView){
        if (getFormatName(path).equals("jpg")||getFormatName(path).equals("JPG")){
            // For jpg, bmp, png, jpeg, avi and mp4, the file itself goes to Glide instead of a
            // drawable.
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("bmp")||getFormatName(path).equals("BMP")){
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("png")||getFormatName(path).equals("PNG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("jpeg")||getFormatName(path).equals("JPEG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("MPEG")||getFormatName(path).equals("mpeg")){
            // mpeg gets a fixed drawable, while avi and mp4 load the file itself.
            Glide.with(context).load(R.drawable.t_icon_24).into(imageView);
        }
        else if (getFormatName(path).equals("avi")||getFormatName(path).equals("AVI")){
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("ac3")||getFormatName(path).equals("AC3")){
            Glide.with(context).load(R.drawable.t_icon_5).into(imageView);
        }
        else if (getFormatName(path).equals("amr")||getFormatName(path).equals("AMR")){
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        }
        else if (getFormatName(path).equals("apk")||getFormatName(path).equals("APK")){
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);
        }
        else if (getFormatName(path).equals("asf")||getFormatName(path).equals("ASF")){
            Glide.with(context).load(R.drawable.t_icon_8).into(imageView);
        }
        else if (getFormatName(path).equals("doc")||getFormatName(path).equals("DOC")){
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        }
        else if (getFormatName(path).equals("docx")||getFormatName(path).equals("DOCX")){
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        }
        else if (getFormatName(path).equals("f4v")||getFormatName(path).equals("F4V")){
            Glide.with(context).load(R.drawable.t_icon_13).into(imageView);
        }
        else if (getFormatName(path).equals("flac")||getFormatName(path).equals("FLAC")){
            Glide.with(context).load(R.drawable.t_icon_14).into(imageView);
        }
        else if (getFormatName(path).equals("flv")||getFormatName(path).equals("FLV")){
            Glide.with(context).load(R.drawable.t_icon_15).into(imageView);
        }
        else if (getFormatName(path).equals("gif")||getFormatName(path).equals("GIF")){
            // gif gets a fixed drawable rather than loading the file's own content.
            Glide.with(context).load(R.drawable.t_icon_16).into(imageView);
        }
        else if (getFormatName(path).equals("jar")||getFormatName(path).equals("JAR")){
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        }
        else if (getFormatName(path).equals("m4a")||getFormatName(path).equals("M4A")){
            Glide.with(context).load(R.drawable.t_icon_18).into(imageView);
        }
        else if (getFormatName(path).equals("midi")||getFormatName(path).equals("MIDI")){
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        }
        else if (getFormatName(path).equals("mkv")||getFormatName(path).equals("MKV")){
            Glide.with(context).load(R.drawable.t_icon_20).into(imageView);
        }
        else if (getFormatName(path).equals("mov")||getFormatName(path).equals("MOV")){
            Glide.with(context).load(R.drawable.t_icon_21).into(imageView);
        }
        else if (getFormatName(path).equals("mp3")||getFormatName(path).equals("MP3")){
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        }
        else if (getFormatName(path).equals("mp4")||getFormatName(path).equals("MP4")){
            Glide.with(context).load(new File(path)).into(imageView);
        }
        else if (getFormatName(path).equals("mpg")||getFormatName(path).equals("MPG")){
            Glide.with(context).load(R.drawable.t_icon_25).into(imageView);
        }
        else if (getFormatName(path).equals("ppt")||getFormatName(path).equals("PPT")){
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        }
        else if (getFormatName(path).equals("pptx")||getFormatName(path).equals("PPTX")){
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        }
        else if (getFormatName(path).equals("rar")||getFormatName(path).equals("RAR")){
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        }
        else if (getFormatName(path).equals("swf")||getFormatName(path).equals("SWF")){
            Glide.with(context).load(R.drawable.t_icon_29).into(imageView);
        }
        else if (getFormatName(path).equals("ts")||getFormatName(path).equals("TS")){
            Glide.with(context).load(R.drawable.t_icon_30).into(imageView);
        }
        else if (getFormatName(path).equals("txt")||getFormatName(path).equals("TXT")){
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        }
        else if (getFormatName(path).equals("vob")||getFormatName(path).equals("VOB")){
            Glide.with(context).load(R.drawable.t_icon_32).into(imageView);
        }
        else if (getFormatName(path).equals("vqf")||getFormatName(path).equals("VQF")){
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        }
        else if (getFormatName(path).equals("wma")||getFormatName(path).equals("WMA")){
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        }
        else if (getFormatName(path).equals("wmv")||getFormatName(path).equals("WMV")){
            Glide.with(context).load(R.drawable.t_icon_35).into(imageView);
        }
        else if (getFormatName(path).equals("xls")||getFormatName(path).equals("XLS")){
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        }
        else if (getFormatName(path).equals("xlsx")||getFormatName(path).equals("XLSX")){
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        }
        else if (getFormatName(path).equals("zip")||getFormatName(path).equals("ZIP")){
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        }
        else if (getFormatName(path).equals("aac")||getFormatName(path).equals("AAC")){
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        }
        else {
            // Any extension not listed above, including the empty string returned for dotless
            // names, gets t_icon_0.
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }
}
