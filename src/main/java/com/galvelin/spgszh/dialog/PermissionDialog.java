/*
 * Adapts the SDK's permission-settings dialog to this app's own layout by holding a separate
 * AlertDialog and routing show, dismiss and every text and listener setter to it. The constructor
 * inflates the layout, looks up the title, content and two button views, and installs default
 * click handlers that only dismiss. Each setter returns this cast to the caller's expected type so
 * calls can be chained. The two listener setters replace the defaults with handlers that dismiss
 * first and then call the supplied listener, if any.
 */
package com.galvelin.spgszh.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvelin.spgszh.R;
import com.sdk.tool.dialog.PermmissionSimpleSettingDialog;

public class PermissionDialog extends PermmissionSimpleSettingDialog {
    AlertDialog dialog;
    TextView titleView, cancelBtn, setBtn, dialogContent;
    public PermissionDialog(Context activity) {
        super(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_tip, null);
        dialog = builder.setView(view).create();
        // A transparent window background, so only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it, though the back key still can, since
        // setCancelable is not called.
        dialog.setCanceledOnTouchOutside(false);
        initViews(view);
        // Must follow initViews, because the buttons it binds are looked up there.
        initListeners();
    }

    private void initListeners() {
        View.OnClickListener onClick = v -> {
            dialog.dismiss();
        };
        setBtn.setOnClickListener(onClick);
        cancelBtn.setOnClickListener(onClick);
    }



    private void initViews(View view) {
        titleView = view.findViewById(R.id.dialogTitle);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        setBtn = view.findViewById(R.id.setBtn);
        dialogContent = view.findViewById(R.id.dialogContent);
    }

    @Override
    protected void initViewsAndInitListners(View view) {

    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setTitle(Object title) {
        // A null title leaves the current text. An Integer is used as a string resource id, and
        // any other type is ignored.
        if (title == null) return (T) this;
        if (title instanceof String) titleView.setText(title.toString());
        if (title instanceof Integer) titleView.setText((int) title);
        return (T) this;
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setTipContent(String tipContent) {
        dialogContent.setText(tipContent);
        return (T) this;
    }

    public <T extends PermmissionSimpleSettingDialog> T setTipContent(String tipContent, int gravity) {
        // Gravity is applied first, then the one-argument overload sets the text and returns this.
        dialogContent.setGravity(gravity);
        return setTipContent(tipContent);
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setLeftBtnText(String text) {
        cancelBtn.setText(text);
        return (T) this;
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setRightBtnText(String text) {
        setBtn.setText(text);
        return (T) this;
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setCancelListener(View.OnClickListener listener) {
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return (T) this;
    }

    @Override
    public <T extends PermmissionSimpleSettingDialog> T setSettingListener(View.OnClickListener listener) {
        setBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return (T) this;
    }
}
