/*
 * Shows a dialog that displays a file's path, size and an icon, and asks for a new name that it
 * passes to a caller-supplied listener. The constructor only stores the arguments; onCreate
 * inflates the layout and init fills the views, so nothing is shown before the dialog is created.
 * flag picks the icon source: 1 routes through setTuBiao, which maps the suffix from getFormatName
 * to a thumbnail or a fixed drawable, and 2 loads the file itself with Glide. Any other value
 * leaves my_tub_iv as the layout set it. The confirm button forwards the typed text only when it
 * is non-empty.
 */
package com.galvelin.spgszh.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.util.FileSizeUtil;
import com.galvelin.spgszh.util.RxToast;

import java.io.File;

public class RenameDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ImageView my_tub_iv;
    private TextView my_name_tv,my_daxiao_tv,my_signout_iv,my_Startconversion_tv;
    private EditText my_name_ed;
    private OnClickListener listener;
    /**
     * File path shown as the name and used for the size text and the icon.
     */
    private String path;
    private int flag;// 1 文件  2图片和视频
    /**
     * Within this class the simple name OnClickListener resolves to this nested interface rather
     * than the inherited DialogInterface.OnClickListener; newName is the raw text of my_name_ed.
     */
    public interface OnClickListener {
        public void onClick(Dialog dialog, String newName);
    }


    public RenameDialog(Context context, int flag, String path, OnClickListener listener) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        this.flag = flag;
        this.path = path;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedialog);
        // init needs the views inflated by setContentView first, because findViewById returns null
        // before that.
        init();
    }

    public void init() {
        my_tub_iv=(ImageView)findViewById(R.id.my_tub_iv);
        my_name_tv=(TextView)findViewById(R.id.my_name_tv);
        my_daxiao_tv=(TextView)findViewById(R.id.my_daxiao_tv);
        my_name_ed=(EditText) findViewById(R.id.my_name_ed);
        my_signout_iv=(TextView) findViewById(R.id.my_signout_iv);
        my_signout_iv.setOnClickListener(this);
        my_Startconversion_tv=(TextView)findViewById(R.id.my_Startconversion_tv);
        my_Startconversion_tv.setOnClickListener(this);
        // The full path string is shown as given, not just its last segment.
        my_name_tv.setText(path);
        my_daxiao_tv.setText(FileSizeUtil.getAutoFileOrFilesSize(path));
        // For flag 1 an icon is chosen by suffix. For example, with "notes.txt" setTuBiao finds
        // "txt" and loads t_icon_31. For flag 2 no suffix check is made, so Glide loads whatever
        // file the path names.
        if (flag==1){
            setTuBiao(mContext,path,my_tub_iv);
        }else if (flag==2){
            Glide.with(mContext).load(new File(path)).into(my_tub_iv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_Startconversion_tv:
                // TextUtils.isEmpty treats null and zero-length text as empty, so whitespace-only
                // names pass and are forwarded unchanged. The dialog is handed to the listener and
                // not dismissed here, so closing it after a confirm is left to the caller.
                if (!TextUtils.isEmpty(my_name_ed.getText())){
                    listener.onClick(RenameDialog.this,my_name_ed.getText().toString());
                }else{
                    // Empty input keeps the dialog open and shows a toast prompt instead.
                    RxToast.normal("请输入名称");
                }
                break;
            case R.id.my_signout_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    //根据后缀名显示不同的图标
    public void setTuBiao(Context context,String path,ImageView imageView){
        // Each branch compares the suffix in exactly two spellings, all lower-case or all
        // upper-case, so a mixed-case suffix such as "Mp4" matches nothing and falls through to
        // t_icon_0. The suffixes jpg, bmp, png and mp4 load the file itself so Glide draws its
        // content; every other listed suffix, jpeg included, loads a fixed drawable.
        if (getFormatName(path).equals("jpg")||getFormatName(path).equals("JPG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if (getFormatName(path).equals("bmp")||getFormatName(path).equals("BMP")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if (getFormatName(path).equals("png")||getFormatName(path).equals("PNG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if (getFormatName(path).equals("jpeg")||getFormatName(path).equals("JPEG")){
            Glide.with(context).load(R.drawable.t_icon_2).into(imageView);
        }else if (getFormatName(path).equals("MPEG")||getFormatName(path).equals("mpeg")){
            Glide.with(context).load(R.drawable.t_icon_24).into(imageView);
        }else if (getFormatName(path).equals("avi")||getFormatName(path).equals("AVI")){
            Glide.with(context).load(R.drawable.t_icon_10).into(imageView);
        }else if (getFormatName(path).equals("ac3")||getFormatName(path).equals("AC3")){
            Glide.with(context).load(R.drawable.t_icon_5).into(imageView);
        }else if (getFormatName(path).equals("amr")||getFormatName(path).equals("AMR")){
            Glide.with(context).load(R.drawable.t_icon_6).into(imageView);
        }else if (getFormatName(path).equals("apk")||getFormatName(path).equals("APK")){
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);
        }else if (getFormatName(path).equals("asf")||getFormatName(path).equals("ASF")){
            Glide.with(context).load(R.drawable.t_icon_8).into(imageView);
        }else if (getFormatName(path).equals("doc")||getFormatName(path).equals("DOC")){
            Glide.with(context).load(R.drawable.t_icon_11).into(imageView);
        }else if (getFormatName(path).equals("docx")||getFormatName(path).equals("DOCX")){
            Glide.with(context).load(R.drawable.t_icon_12).into(imageView);
        }else if (getFormatName(path).equals("f4v")||getFormatName(path).equals("F4V")){
            Glide.with(context).load(R.drawable.t_icon_13).into(imageView);
        }else if (getFormatName(path).equals("flac")||getFormatName(path).equals("FLAC")){
            Glide.with(context).load(R.drawable.t_icon_14).into(imageView);
        }else if (getFormatName(path).equals("flv")||getFormatName(path).equals("FLV")){
            Glide.with(context).load(R.drawable.t_icon_15).into(imageView);
        }else if (getFormatName(path).equals("gif")||getFormatName(path).equals("GIF")){
            Glide.with(context).load(R.drawable.t_icon_16).into(imageView);
        }else if (getFormatName(path).equals("jar")||getFormatName(path).equals("JAR")){
            Glide.with(context).load(R.drawable.t_icon_17).into(imageView);
        }else if (getFormatName(path).equals("m4a")||getFormatName(path).equals("M4A")){
            Glide.with(context).load(R.drawable.t_icon_18).into(imageView);
        }else if (getFormatName(path).equals("midi")||getFormatName(path).equals("MIDI")){
            Glide.with(context).load(R.drawable.t_icon_19).into(imageView);
        }else if (getFormatName(path).equals("mkv")||getFormatName(path).equals("MKV")){
            Glide.with(context).load(R.drawable.t_icon_20).into(imageView);
        }else if (getFormatName(path).equals("mov")||getFormatName(path).equals("MOV")){
            Glide.with(context).load(R.drawable.t_icon_21).into(imageView);
        }else if (getFormatName(path).equals("mp3")||getFormatName(path).equals("MP3")){
            Glide.with(context).load(R.drawable.t_icon_22).into(imageView);
        }else if (getFormatName(path).equals("mp4")||getFormatName(path).equals("MP4")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if (getFormatName(path).equals("mpg")||getFormatName(path).equals("MPG")){
            Glide.with(context).load(R.drawable.t_icon_25).into(imageView);
        }else if (getFormatName(path).equals("ppt")||getFormatName(path).equals("PPT")){
            Glide.with(context).load(R.drawable.t_icon_26).into(imageView);
        }else if (getFormatName(path).equals("pptx")||getFormatName(path).equals("PPTX")){
            Glide.with(context).load(R.drawable.t_icon_27).into(imageView);
        }else if (getFormatName(path).equals("rar")||getFormatName(path).equals("RAR")){
            Glide.with(context).load(R.drawable.t_icon_28).into(imageView);
        }else if (getFormatName(path).equals("swf")||getFormatName(path).equals("SWF")){
            Glide.with(context).load(R.drawable.t_icon_29).into(imageView);
        }else if (getFormatName(path).equals("ts")||getFormatName(path).equals("TS")){
            Glide.with(context).load(R.drawable.t_icon_30).into(imageView);
        }else if (getFormatName(path).equals("txt")||getFormatName(path).equals("TXT")){
            Glide.with(context).load(R.drawable.t_icon_31).into(imageView);
        }else if (getFormatName(path).equals("vob")||getFormatName(path).equals("VOB")){
            Glide.with(context).load(R.drawable.t_icon_32).into(imageView);
        }else if (getFormatName(path).equals("vqf")||getFormatName(path).equals("VQF")){
            Glide.with(context).load(R.drawable.t_icon_33).into(imageView);
        }else if (getFormatName(path).equals("wma")||getFormatName(path).equals("WMA")){
            Glide.with(context).load(R.drawable.t_icon_34).into(imageView);
        }else if (getFormatName(path).equals("wmv")||getFormatName(path).equals("WMV")){
            Glide.with(context).load(R.drawable.t_icon_35).into(imageView);
        }else if (getFormatName(path).equals("xls")||getFormatName(path).equals("XLS")){
            Glide.with(context).load(R.drawable.t_icon_36).into(imageView);
        }else if (getFormatName(path).equals("xlsx")||getFormatName(path).equals("XLSX")){
            Glide.with(context).load(R.drawable.t_icon_37).into(imageView);
        }else if (getFormatName(path).equals("zip")||getFormatName(path).equals("ZIP")){
            Glide.with(context).load(R.drawable.t_icon_38).into(imageView);
        }else if (getFormatName(path).equals("aac")||getFormatName(path).equals("AAC")){
            Glide.with(context).load(R.drawable.t_icon_39).into(imageView);
        }else{
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    /**
     * 获取文件后缀
     */
    public static String getFormatName(String path) {
        // Trims the path, splits it on every literal dot and returns the last piece when there are
        // at least two; path must be non-null or trim throws. For example, " clip.final.mp4 "
        // trims to "clip.final.mp4", splits into clip, final and mp4, and returns "mp4" with its
        // case kept as typed. String.split drops trailing empty pieces, so "name." yields a single
        // piece and takes the else branch, just like "README".
        String str[] = path.trim().split("\\.");
        if (str.length >= 2) {
            return str[str.length - 1];
        } else {
            // Callers call equals on the result directly, so a non-null value is returned when
            // there is no dot.
            return "";
        }
    }
}
