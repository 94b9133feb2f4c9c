/*
 * Connects VideoActivityS's nine view fields to views in the given root. myLeftIv, myListIv and
 * myPingIv each also get a debouncing click listener that calls onViewClicked with the clicked
 * view. The one-argument constructor uses the activity's decor view as the root. unbind reverses
 * this in the same grouping: first it nulls the fields, then it detaches the three listeners. A
 * second call to unbind throws.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class VideoActivityS_ViewBinding implements Unbinder {
  private VideoActivityS target;

  /**
   * These three fields keep the clickable image views so that unbind can clear their listeners
   * later.
   */
  private View view7f080407;

  private View view7f08040a;

  private View view7f080414;

  public VideoActivityS_ViewBinding(VideoActivityS target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivityS_ViewBinding(final VideoActivityS target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast it to the field's type, store it,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs no click handling, so lookup and cast are one call. Required lookups throw
    // if the id is absent from the layout.
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_list_iv, "field 'myListIv' and method 'onViewClicked'");
    target.myListIv = Utils.castView(view, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    view7f08040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three clickable views share the one onViewClicked, which receives the view that was
    // tapped.
    view = Utils.findRequiredView(source, R.id.my_ping_iv, "field 'myPingIv' and method 'onViewClicked'");
    target.myPingIv = Utils.castView(view, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    view7f080414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two RecyclerView fields, then a RelativeLayout and two LinearLayouts, are bound without
    // listeners.
    target.myReview1 = Utils.findRequiredViewAsType(source, R.id.my_review_1, "field 'myReview1'", RecyclerView.class);
    target.myReview2 = Utils.findRequiredViewAsType(source, R.id.my_review_2, "field 'myReview2'", RecyclerView.class);
    target.myReview2Rl = Utils.findRequiredViewAsType(source, R.id.my_review_2_rl, "field 'myReview2Rl'", RelativeLayout.class);
    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myNoshujuLl2 = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll2, "field 'myNoshujuLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivityS target = this.target;
    // The nulled target marks the binding as cleared, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.myLeftIv = null;
    target.myTitleTv = null;
    target.myListIv = null;
    target.myPingIv = null;
    target.myReview1 = null;
    target.myReview2 = null;
    target.myReview2Rl = null;
    target.myNoshujuLl = null;
    target.myNoshujuLl2 = null;

    // Each stored view loses its listener and is then dropped.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
  }
}
