package com.galvelin.spgszh.util.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a file header (icon, name, size), one row per menu item and a 取消 row. A
 * click on an item dismisses the sheet and then reports the item's index in add order.
 */
public class BottomMenuFragment {

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private Activity mActivity;
    private int mTuType;// 1 按后缀显示图标  2 加载文件本身
    private String mTuPath;
    private String mTitle;
    private String mSize;
    private List<MenuItem> mMenuItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BottomMenuFragment(Activity activity) {
        this.mActivity = activity;
    }

    public BottomMenuFragment setTu(int type, String path) {
        this.mTuType = type;
        this.mTuPath = path;
        return this;
    }

    public BottomMenuFragment setTitle(String title, String size) {
        this.mTitle = title;
        this.mSize = size;
        return this;
    }

    public BottomMenuFragment addMenuItems(MenuItem menuItem) {
        mMenuItems.add(menuItem);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void show() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        final Dialog dialog = new Dialog(mActivity);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(mActivity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        ImageView iconView = new ImageView(mActivity);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(iconView, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        LinearLayout texts = new LinearLayout(mActivity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView titleView = new TextView(mActivity);
        titleView.setText(mTitle);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(15);
        texts.addView(titleView);
        TextView sizeView = new TextView(mActivity);
        sizeView.setText(mSize);
        sizeView.setTextColor(Color.GRAY);
        sizeView.setTextSize(12);
        texts.addView(sizeView);
        header.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(header);
        if (mTuType == 1) {
            setTuBiao(mActivity, mTuPath, iconView);
        } else if (mTuType == 2) {
            Glide.with(mActivity).load(new File(mTuPath)).into(iconView);
        }

        for (int i = 0; i < mMenuItems.size(); i++) {
            final int position = i;
            addDivider(root, density);
            final TextView itemView = newRow(mMenuItems.get(i).getText(), density);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mOnItemClickListener.onItemClick(itemView, position);
                }
            });
            root.addView(itemView);
        }

        View gap = new View(mActivity);
        gap.setBackgroundColor(0xFFF2F2F2);
        root.addView(gap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (8 * density)));
        TextView cancelView = newRow("取消", density);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancelView);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    private TextView newRow(String text, float density) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(Color.BLACK);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return row;
    }

    private void addDivider(LinearLayout root, float density) {
        View line = new View(mActivity);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
    }

    //根据后缀名显示不同的图标 (same table as PathAdapter1, SearchActivityAdapter and RenameDialog)
    private void setTuBiao(Context context,String path,ImageView imageView){
        if(getFormatName(path).equals("jpg")||getFormatName(path).equals("JPG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("bmp")||getFormatName(path).equals("BMP")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("png")||getFormatName(path).equals("PNG")){
            Glide.with(context).load(new File(path)).into(imageView);
        }else if(getFormatName(path).equals("jpeg")||getFormatName(path).equals("JPEG")){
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
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    private static String getFormatName(String name) {
        String[] strs = name.trim().split("\\.");
        if (strs.length >= 2) {
            return strs[strs.length - 1];
        } else {
            return "";
        }
    }
}
