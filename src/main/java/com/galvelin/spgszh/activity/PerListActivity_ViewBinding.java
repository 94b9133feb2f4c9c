/*
 * Connects the permission list and its title bar container to PerListActivity's fields, and sends
 * clicks on the back control to clickAction. The back view is kept only so unbind can remove its
 * listener. unbind works once, and a second call throws IllegalStateException.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class PerListActivity_ViewBinding implements Unbinder {
  private PerListActivity target;

  private View view7f0800f2;

  public PerListActivity_ViewBinding(PerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerListActivity_ViewBinding(final PerListActivity target, View source) {
    this.target = target;

    View view;
    target.p_list = Utils.findRequiredViewAsType(source, R.id.p_list, "field 'p_list'", RecyclerView.class);
    target.bar_wrapper = Utils.findRequiredViewAsType(source, R.id.bar_wrapper, "field 'bar_wrapper'", LinearLayout.class);
    // Only a click method needs this id, so the view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.goback, "method 'clickAction'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickAction checks the id and finishes the activity.
        target.clickAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerListActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.p_list = null;
    target.bar_wrapper = null;

    // Removing the listener drops its hold on the activity.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
