/*
 * Connects ZipActivityS to its layout. Each constructor looks up nine views by id, casts them into
 * the activity's fields and routes clicks on the three header icons to onViewClicked. unbind
 * reverses that by nulling the fields and detaching the listeners, and it can succeed only once.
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

public class ZipActivityS_ViewBinding implements Unbinder {
  private ZipActivityS target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public ZipActivityS_ViewBinding(ZipActivityS target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type, so
   * the layout and the fields must stay in step.
   */
  public ZipActivityS_ViewBinding(final ZipActivityS target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    // Kept so unbind can remove the listener after the activity field is cleared.
    leftIvView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_list_iv, "field 'myListIv' and method 'onViewClicked'");
    target.myListIv = Utils.castView(view, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    listIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ping_iv, "field 'myPingIv' and method 'onViewClicked'");
    target.myPingIv = Utils.castView(view, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    pingIvView = view;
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
    ZipActivityS target = this.target;
    // target also serves as the bound flag, so a second unbind throws.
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

    leftIvView.setOnClickListener(null);
    leftIvView = null;
    listIvView.setOnClickListener(null);
    listIvView = null;
    pingIvView.setOnClickListener(null);
    pingIvView = null;
  }

  /**
   * Views that carry click listeners, held apart from the activity fields.
   */
  private View leftIvView;
  private View listIvView;
  private View pingIvView;
}
