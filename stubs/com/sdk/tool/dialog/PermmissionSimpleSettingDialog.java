// Stand-in for the maker's helper SDK (com.sdk.tool): base of the permission tip dialog (title, tip, cancel and settings buttons).
package com.sdk.tool.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the values given through the setters and, unless a subclass draws its own dialog, shows
 * them in a plain dialog built in code.
 */
public abstract class PermmissionSimpleSettingDialog {
    protected Context context;
    protected Object title = "权限申请";
    protected String tipContent = "";
    protected String leftBtnText = "取消";
    protected String rightBtnText = "前往设置";
    protected View.OnClickListener cancelListener;
    protected View.OnClickListener settingListener;
    private AlertDialog dialog;

    public PermmissionSimpleSettingDialog(Context context) {
        this.context = context;
    }

    /**
     * Called with the dialog's content view before it is first shown.
     */
    protected abstract void initViewsAndInitListners(View view);

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setView(buildView()).create();
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public <T extends PermmissionSimpleSettingDialog> T setTitle(Object title) {
        this.title = title;
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setTipContent(String tipContent) {
        this.tipContent = tipContent;
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setLeftBtnText(String text) {
        this.leftBtnText = text;
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setRightBtnText(String text) {
        this.rightBtnText = text;
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setSettingListener(View.OnClickListener listener) {
        this.settingListener = listener;
        return (T) this;
    }

    private View buildView() {
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, dp(8));

        TextView titleView = new TextView(context);
        if (title instanceof Integer) {
            titleView.setText((int) title);
        } else if (title != null) {
            titleView.setText(title.toString());
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(tipContent);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setPadding(0, dp(12), 0, dp(12));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(leftBtnText, Color.parseColor("#999999"), cancelListener));
        buttons.addView(button(rightBtnText, Color.parseColor("#2F7BFF"), settingListener));
        root.addView(buttons);

        initViewsAndInitListners(root);
        return root;
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(10), 0, dp(10));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        view.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onClick(v);
        });
        return view;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
