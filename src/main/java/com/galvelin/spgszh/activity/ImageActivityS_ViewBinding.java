/*
 * Binds the views of an ImageActivityS layout to the activity's fields and routes clicks on three
 * of its image views to the activity's onViewClicked method. The two-argument constructor looks
 * each view up by id in the given root, failing if one is missing or of the wrong type. It also
 * keeps the clickable views so that unbind can later detach their listeners. unbind works once: it
 * clears the target's fields, removes the listeners and drops its own references, and a second
 * call throws.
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

public class ImageActivityS_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null is what marks the bindings as cleared.
   */
  private ImageActivityS target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same view also fills
   * target.myLeftIv.
   */
  private View myLeftIvView;

  private View myListIvView;

  private View myPingIvView;

  public ImageActivityS_ViewBinding(ImageActivityS target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivityS_ViewBinding(final ImageActivityS target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is what appears in that
    // error, naming both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    myLeftIvView = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once; all three clickable views share that one handler, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_list_iv, "field 'myListIv' and method 'onViewClicked'");
    target.myListIv = Utils.castView(view, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    myListIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ping_iv, "field 'myPingIv' and method 'onViewClicked'");
    target.myPingIv = Utils.castView(view, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    myPingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listener, so unbind has nothing to detach
    // for them.
    target.myReview1 = Utils.findRequiredViewAsType(source, R.id.my_review_1, "field 'myReview1'", RecyclerView.class);
    target.myReview2 = Utils.findRequiredViewAsType(source, R.id.my_review_2, "field 'myReview2'", RecyclerView.class);
    target.myReview2Rl = Utils.findRequiredViewAsType(source, R.id.my_review_2_rl, "field 'myReview2Rl'", RelativeLayout.class);
    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myNoshujuLl2 = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll2, "field 'myNoshujuLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageActivityS target = this.target;
    // Guards against a double unbind; the target is nulled before its fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLeftIv = null;
    target.myTitleTv = null;
    target.myListIv = null;
    target.myPingIv = null;
    target.myReview1 = null;
    target.myReview2 = null;
    target.myReview2Rl = null;
    target.myNoshujuLl = null;
    target.myNoshujuLl2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    myLeftIvView.setOnClickListener(null);
    myLeftIvView = null;
    myListIvView.setOnClickListener(null);
    myListIvView = null;
    myPingIvView.setOnClickListener(null);
    myPingIvView = null;
  }
}
