/*
 * Connects TxtWenBenActivity's two text-view fields to views in the given root and sends
 * return-button clicks to onViewClicked. unbind clears the fields and removes the listener again.
 * The one-argument constructor uses the activity's decor view as the root. Each required lookup
 * throws if the id is missing.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class TxtWenBenActivity_ViewBinding implements Unbinder {
  private TxtWenBenActivity target;

  /**
   * The return button is kept here so that unbind can remove its click listener.
   */
  private View view7f08041a;

  public TxtWenBenActivity_ViewBinding(TxtWenBenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxtWenBenActivity_ViewBinding(final TxtWenBenActivity target, View source) {
    this.target = target;

    View view;
    target.myWenbenTv = Utils.findRequiredViewAsType(source, R.id.my_wenben_tv, "field 'myWenbenTv'", TextView.class);
    target.myNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_return_iv, "method 'onViewClicked'");
    view7f08041a = view;
    // A debouncing listener lets through only the first of several rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxtWenBenActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWenbenTv = null;
    target.myNameTv = null;

    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
  }
}
