// Stand-in for the maker's helper SDK (com.sdk.tool): base of the permission tip dialog (title, tip, cancel and settings buttons).
package com.sdk.tool.dialog;

import android.content.Context;
import android.view.View;

/**
 * The app's subclass draws its own dialog and overrides every member below.
 */
public abstract class PermmissionSimpleSettingDialog {
    protected Context context;

    public PermmissionSimpleSettingDialog(Context context) {
        this.context = context;
    }

    protected abstract void initViewsAndInitListners(View view);

    public abstract void show();

    public abstract void dismiss();

    public abstract <T extends PermmissionSimpleSettingDialog> T setTitle(Object title);

    public abstract <T extends PermmissionSimpleSettingDialog> T setTipContent(String tipContent);

    public abstract <T extends PermmissionSimpleSettingDialog> T setLeftBtnText(String text);

    public abstract <T extends PermmissionSimpleSettingDialog> T setRightBtnText(String text);

    public abstract <T extends PermmissionSimpleSettingDialog> T setCancelListener(View.OnClickListener listener);

    public abstract <T extends PermmissionSimpleSettingDialog> T setSettingListener(View.OnClickListener listener);
}
