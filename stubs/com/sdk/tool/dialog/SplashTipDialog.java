// Stand-in for the maker's helper SDK (com.sdk.tool): the first-launch consent dialog (privacy policy and user agreement).
package com.sdk.tool.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplashTipDialog extends Dialog {

    public enum BtnIndex {
        INDEX_AGREE, INDEX_UNAGREE, INDEX_YSXY, INDEX_FWTK
    }

    public interface OnDialogBtnClickListener {
        void onClick(View v, BtnIndex flag);
    }

    private OnDialogBtnClickListener listener;

    public SplashTipDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int pad = dp(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("用户协议与隐私政策");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView content = new TextView(activity);
        content.setText("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用本应用前，请您仔细阅读并充分理解以下协议，点击“同意”即表示您已阅读并同意全部内容。");
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, dp(12), 0, dp(8));
        root.addView(content);

        LinearLayout links = new LinearLayout(activity);
        links.setGravity(Gravity.CENTER);
        links.addView(link("《隐私政策》", BtnIndex.INDEX_YSXY));
        links.addView(link("《用户协议》", BtnIndex.INDEX_FWTK));
        root.addView(links);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setPadding(0, dp(16), 0, 0);
        buttons.addView(button("不同意", Color.parseColor("#999999"), BtnIndex.INDEX_UNAGREE));
        buttons.addView(button("同意", Color.parseColor("#2F7BFF"), BtnIndex.INDEX_AGREE));
        root.addView(buttons);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SplashTipDialog setDialogBtnClickListener(OnDialogBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private TextView link(String text, BtnIndex flag) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#2F7BFF"));
        view.setPadding(dp(6), dp(4), dp(6), dp(4));
        // The links leave the dialog open so the user can agree after reading.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v, flag);
        });
        return view;
    }

    private TextView button(String text, int color, BtnIndex flag) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(10), 0, dp(10));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v, flag);
        });
        return view;
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
