// Stand-in for the maker's helper SDK (com.sdk.tool): the exit confirmation dialog with an ad slot.
package com.sdk.tool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ExitAdDialog extends Dialog {

    public interface OnExitListener {
        void onExit();
    }

    private final FrameLayout adLayout;
    private final int dialogWidth;
    private OnExitListener exitListener;

    public ExitAdDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        adLayout = new FrameLayout(activity);
        root.addView(adLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tip = new TextView(activity);
        tip.setText("确定要退出吗？");
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tip.setTextColor(Color.parseColor("#333333"));
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(0, dp(16), 0, dp(16));
        root.addView(tip);

        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = button("取消", Color.parseColor("#999999"));
        cancel.setOnClickListener(v -> dismiss());
        TextView exit = button("退出", Color.parseColor("#2F7BFF"));
        exit.setOnClickListener(v -> {
            dismiss();
            if (exitListener != null) exitListener.onExit();
        });
        buttons.addView(cancel);
        buttons.addView(exit);
        root.addView(buttons);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fills the ad slot; dpWidth is the slot's width in dp.
     */
    public abstract void showAd(ViewGroup layout, int dpWidth);

    public ExitAdDialog setExitListener(OnExitListener listener) {
        this.exitListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        showAd(adLayout, (int) (dialogWidth / getContext().getResources().getDisplayMetrics().density));
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(12), 0, dp(12));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
