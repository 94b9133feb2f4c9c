/*
 * Fills XyActivity's title bar, title text and web view fields from a view tree, and wires the
 * back button to goback. unbind then clears those fields and detaches the listener. The back
 * button has no field in the activity; this object keeps it only so that its listener can be
 * removed again.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.util.LollipopFixedWebView;

public class XyActivity_ViewBinding implements Unbinder {
    private XyActivity target;
    private View view7f0800f2;

    public XyActivity_ViewBinding(XyActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public XyActivity_ViewBinding(final XyActivity target, View source) {
        this.target = target;

        View view;
        target.bar_wrapper = Utils.findRequiredViewAsType(source, R.id.bar_wrapper, "field 'bar_wrapper'", LinearLayout.class);
        target.tit_txt = Utils.findRequiredViewAsType(source, R.id.tit_con, "field 'tit_txt'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wbview, "field 'webView'", LollipopFixedWebView.class);
        // The goback view is required only for its click method, so it is found but never cast or
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goback();
            }
        });
    }

    @Override
    public void unbind() {
        XyActivity target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar_wrapper = null;
        target.tit_txt = null;
        target.webView = null;

        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
    }
}
