/*
 * The Builder collects a context, theme, inflated content view, pixel size and outside-touch flag.
 * build() copies them into final fields, and onCreate applies them to the window when the dialog
 * is first shown.
 */
package com.galvelin.spgszh.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing one inflated layout at a fixed size, built through Builder.
 */
public class BaseDialog extends Dialog {
    /**
     * Pixel values, 0 when the matching Builder method was not called.
     */
    private final int height;
    private final int width;
    private final boolean cancelTouchout;
    private final View view;

    /**
     * Private, so instances come only from Builder.build().
     */
    private BaseDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is attached here, on first show, not when build() runs.
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        Window win = getWindow();
        // The attributes are edited and then written back with setAttributes, so the centring and
        // size take effect.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = height;
        lp.width = width;
        win.setAttributes(lp);
    }

    public static final class Builder {
        private final Context context;
        private int height;
        private int width;
        private boolean cancelTouchout;
        private View view;
        /**
         * 0 when style() is not called, and Dialog then uses its default theme.
         */
        private int resStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            // Inflated with no parent, so layout params on the layout's root are dropped and the
            // size comes from the window.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            // Converts the dimension resource to whole pixels, e.g. 300dp at density 2 gives 600.
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            // false unless set, so a touch outside the dialog does not close it.
            cancelTouchout = val;
            return this;
        }

        /**
         * view(int) must come first: the listener goes on a child of the inflated layout.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public BaseDialog build() {
            return new BaseDialog(this);
        }
    }
}
