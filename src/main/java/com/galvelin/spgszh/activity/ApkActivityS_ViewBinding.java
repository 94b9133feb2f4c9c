/*
 * Connects ApkActivityS to its layout. The constructor looks up each annotated view by ID, casts
 * it into the matching field, and attaches debouncing click listeners to the back, list and grid
 * icons that forward to onViewClicked. The three clickable views are kept so that unbind can
 * detach their listeners and null every field; unbind may run only once.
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

public class ApkActivityS_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ApkActivityS target;

  /**
   * Clickable views held only so that unbind can remove their listeners.
   */
  private View myLeftIvView;
  private View myListIvView;
  private View myPingIvView;

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before
   * binding.
   */
  public ApkActivityS_ViewBinding(ApkActivityS target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApkActivityS_ViewBinding(final ApkActivityS target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    myLeftIvView = view;
    // The debouncing listener drops clicks that arrive before its posted reset, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one step.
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
    target.myReview1 = Utils.findRequiredViewAsType(source, R.id.my_review_1, "field 'myReview1'", RecyclerView.class);
    target.myReview2 = Utils.findRequiredViewAsType(source, R.id.my_review_2, "field 'myReview2'", RecyclerView.class);
    target.myReview2Rl = Utils.findRequiredViewAsType(source, R.id.my_review_2_rl, "field 'myReview2Rl'", RelativeLayout.class);
    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myNoshujuLl2 = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll2, "field 'myNoshujuLl2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApkActivityS target = this.target;
    // A second call throws rather than doing nothing.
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

    // Listeners are removed so the views no longer reach the activity through their callbacks.
    myLeftIvView.setOnClickListener(null);
    myLeftIvView = null;
    myListIvView.setOnClickListener(null);
    myListIvView = null;
    myPingIvView.setOnClickListener(null);
    myPingIvView = null;
  }
}
