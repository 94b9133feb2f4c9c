/*
 * Connects AboutMeActivity to its layout in the ButterKnife style. The constructor looks up each
 * annotated field by view id under the source view and casts it, failing if the view is absent. It
 * also hooks the goback view to clickAction through a debouncing listener. unbind reverses both
 * steps, and the held target reference allows it to succeed only once.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View gobackView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.bar_wrapper = Utils.findRequiredViewAsType(source, R.id.bar_wrapper, "field 'bar_wrapper'", LinearLayout.class);
    target.tit_con = Utils.findRequiredViewAsType(source, R.id.tit_con, "field 'tit_con'", TextView.class);
    target._txt_app_name = Utils.findRequiredViewAsType(source, R.id._txt_app_name, "field '_txt_app_name'", TextView.class);
    target._tv_version = Utils.findRequiredViewAsType(source, R.id._tv_version, "field '_tv_version'", TextView.class);
    // The description string names the method that needs the view and appears in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.goback, "method 'clickAction'");
    // Keeps the view so unbind can detach its click listener later.
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_wrapper = null;
    target.tit_con = null;
    target._txt_app_name = null;
    target._tv_version = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
