/*
 * Connects VideoBoFangActivity's ten view fields, including the WlSurfaceView and the seek bar, to
 * views in the given root. It routes clicks on the left arrow, pause and play image views to
 * onViewClicked through debouncing listeners. The one-argument constructor uses the activity's
 * decor view as the root. unbind clears the fields, detaches the three listeners and drops the
 * target, so it can run once. The surface view is bound first among these fields, and each
 * required lookup throws if its id is missing.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;
import com.ywl5320.wlmedia.surface.WlSurfaceView;

public class VideoBoFangActivity_ViewBinding implements Unbinder {
  private VideoBoFangActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f080407;

  private View view7f0803db;

  private View view7f0803dd;

  public VideoBoFangActivity_ViewBinding(VideoBoFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoBoFangActivity_ViewBinding(final VideoBoFangActivity target, View source) {
    this.target = target;

    View view;
    // The surface view is found and cast to WlSurfaceView in one call, because it takes no click.
    target.wlsurfaceview = Utils.findRequiredViewAsType(source, R.id.wlsurfaceview, "field 'wlsurfaceview'", WlSurfaceView.class);
    // The back arrow is found, cast to ImageView, stored and given a listener that forwards the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only get lookup and cast, with no listeners.
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    target.myPingIv = Utils.findRequiredViewAsType(source, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    target.myListIv = Utils.findRequiredViewAsType(source, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", LinearLayout.class);
    // The pause button is bound as a field and for clicks in the same step.
    view = Utils.findRequiredView(source, R.id.my_anting_iv, "field 'myAntingIv' and method 'onViewClicked'");
    target.myAntingIv = Utils.castView(view, R.id.my_anting_iv, "field 'myAntingIv'", ImageView.class);
    view7f0803db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play button follows the same pattern. onViewClicked tells these views apart by id.
    view = Utils.findRequiredView(source, R.id.my_bofang_iv, "field 'myBofangIv' and method 'onViewClicked'");
    target.myBofangIv = Utils.castView(view, R.id.my_bofang_iv, "field 'myBofangIv'", ImageView.class);
    view7f0803dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and time label are bound without listeners; the activity attaches its own
    // seek-bar listener in initView.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoBoFangActivity target = this.target;
    // A repeat unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlsurfaceview = null;
    target.myLeftIv = null;
    target.myTitleTv = null;
    target.myPingIv = null;
    target.myListIv = null;
    target.myView1 = null;
    target.myAntingIv = null;
    target.myBofangIv = null;
    target.seekBar = null;
    target.tvTime = null;

    // The listeners are detached last, after every field on the target has been nulled.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
    view7f0803dd.setOnClickListener(null);
    view7f0803dd = null;
  }
}
