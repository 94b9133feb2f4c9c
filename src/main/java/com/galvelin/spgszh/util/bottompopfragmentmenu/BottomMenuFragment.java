/*
 * Builds a bottom sheet in code with no layout file. The setters fill fields and return this for
 * chaining, then show() reads them once to build the view tree, so later changes do not reach a
 * sheet that is already open. Each call to show() creates a new Dialog. The header icon comes
 * either from the extension table or from loading the file itself, depending on mTuType.
 */
package com.galvelin.spgszh.util.bottompopfragmentmenu;

import android.app.Activity;
import android.app.Dialog;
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
import com.galvelin.spgszh.adapter.PathAdapter1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a file header (icon, name, size), one row per menu item and a 取消 row. A
 * click on an item dismisses the sheet and then reports the item's index in add order.
 */
public class BottomMenuFragment {

    public interface OnItemClickListener {
        /**
         * Receives the row view that was tapped and its index.
         */
        void onItemClick(TextView textView, int position);
    }

    private Activity mActivity;
    /**
     * Any other value, including the default 0, leaves the icon empty.
     */
    private int mTuType;// 1 按后缀显示图标  2 加载文件本身
    private String mTuPath;
    private String mTitle;
    private String mSize;
    /**
     * The order of this list gives the indices reported to the listener.
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();
    /**
     * Called on every item click, so it must be set before an item row can be tapped.
     */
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
        // Turns dp into pixels: at density 3, 16dp becomes 48 px.
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        // Created before the rows so that their click handlers can capture it.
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
        // A 48dp square icon.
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
        // Zero width with weight 1 lets the text column take the width left after the icon.
        header.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(header);
        if (mTuType == 1) {
            // The same extension table as the file browser's list rows.
            new PathAdapter1(mActivity, null, null, 0).setTuBiao(mActivity, mTuPath, iconView);
        } else if (mTuType == 2) {
            // Glide loads the file asynchronously, so the image appears once it has been decoded.
            Glide.with(mActivity).load(new File(mTuPath)).into(iconView);
        }

        for (int i = 0; i < mMenuItems.size(); i++) {
            // Copied to a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int position = i;
            // A divider goes before every item, the first one included, which separates it from
            // the header.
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

        // An 8dp grey band between the menu items and the cancel row.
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

        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Replaces the theme's window background, so only the white root shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full width with bottom gravity pins the sheet across the screen bottom, and the height
        // wraps the rows.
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
        // Each row is 50dp tall.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return row;
    }

    private void addDivider(LinearLayout root, float density) {
        View line = new View(mActivity);
        line.setBackgroundColor(0xFFE5E5E5);
        // Half a dp but at least 1 px: at density 1, 0.5 truncates to 0 and is raised to 1; at
        // density 3, 1.5 becomes 1.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
    }
}
