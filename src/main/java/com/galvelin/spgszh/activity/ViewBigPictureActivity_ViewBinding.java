/*
 * Connects the activity's annotated view fields to views found under a root view, which is the
 * window's decor view by default. It also routes the back icon's clicks to onViewClicked. Each
 * lookup is required, so a missing id or a wrong widget type fails during binding with a message
 * naming the field. unbind clears the fields and the listener once, and a second call throws.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class ViewBigPictureActivity_ViewBinding implements Unbinder {
  private ViewBigPictureActivity target;

  /**
   * Holds the back icon view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view7f080407;

  public ViewBigPictureActivity_ViewBinding(ViewBigPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewBigPictureActivity_ViewBinding(final ViewBigPictureActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same raw view can be stored and given the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    view7f080407 = view;
    // The debouncing listener ignores a click that follows another too closely, so a rapid double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    target.myPingIv = Utils.findRequiredViewAsType(source, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    target.myListIv = Utils.findRequiredViewAsType(source, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", LinearLayout.class);
    target.myTupianIv = Utils.findRequiredViewAsType(source, R.id.my_tupian_iv, "field 'myTupianIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewBigPictureActivity target = this.target;
    // The target being null is the unbound marker, set just below, so calling unbind twice fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLeftIv = null;
    target.myTitleTv = null;
    target.myPingIv = null;
    target.myListIv = null;
    target.myView1 = null;
    target.myTupianIv = null;

    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
