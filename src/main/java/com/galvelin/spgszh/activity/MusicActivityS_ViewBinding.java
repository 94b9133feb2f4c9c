/*
 * Connects the views of a MusicActivityS layout to the activity's fields and sends clicks on three
 * image views to the activity's onViewClicked. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it to the target. The three clickable views are
 * also kept here so unbind can remove their listeners. unbind nulls every field and listener and
 * works only once: a second call throws IllegalStateException.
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

public class MusicActivityS_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind fail instead of running again.
   */
  private MusicActivityS target;

  /**
   * Kept only so unbind can take the click listener off this view; the same holds for the next two
   * fields.
   */
  private View view7f080407;

  private View view7f08040a;

  private View view7f080414;

  public MusicActivityS_ViewBinding(MusicActivityS target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivityS_ViewBinding(final MusicActivityS target, View source) {
    this.target = target;

    View view;
    // The text names the field and method in the exception raised when the id is not found under
    // the source.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    view7f080407 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous one is
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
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
    view = Utils.findRequiredView(source, R.id.my_ping_iv, "field 'myPingIv' and method 'onViewClicked'");
    target.myPingIv = Utils.castView(view, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    view7f080414 = view;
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
    MusicActivityS target = this.target;
    // Read into a local and cleared first, so the check and the clearing happen once per binding.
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

    // The anonymous listeners hold the target, so removing them drops the last references this
    // object made to the activity.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f080414.setOnClickListener(null);
    view7f080414 = null;
  }
}
