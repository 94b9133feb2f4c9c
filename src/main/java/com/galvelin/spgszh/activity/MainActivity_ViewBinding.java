/*
 * Binds MainActivity's three tab icons and labels to its fields and routes clicks on the three tab
 * containers to onViewClicked. The constructor resolves each id in the given root, failing fast if
 * a view is missing or of the wrong type. It keeps the clickable views so unbind can detach their
 * listeners. unbind works once: it nulls the target's fields and the listeners, and a second call
 * throws.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there relies on it.
   */
  private MainActivity target;

  /**
   * Held only to clear its listener in unbind; these three views are not assigned to any activity
   * field.
   */
  private View myIv1View;

  private View myIv2View;

  private View myIv3View;

  public MainActivity_ViewBinding(MainActivity target) {
    // The search root is the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // The description names only the click method, since no field uses this view.
    view = Utils.findRequiredView(source, R.id.my_iv1, "method 'onViewClicked'");
    myIv1View = view;
    // Debounced listener: a quick repeat click is ignored, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv2, "method 'onViewClicked'");
    myIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv3, "method 'onViewClicked'");
    myIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    myIv1View.setOnClickListener(null);
    myIv1View = null;
    myIv2View.setOnClickListener(null);
    myIv2View = null;
    myIv3View.setOnClickListener(null);
    myIv3View = null;
  }
}
