/*
 * Connects the views of the MusicBoFangActivity layout to its fields and sends clicks on the back,
 * pause and play images to onViewClicked. Each lookup searches under the source view; the
 * one-argument constructor uses the window's decor view. The three clicked views are also stored
 * here so unbind can remove their listeners. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;
import com.ywl5320.wlmedia.surface.WlSurfaceView;

public class MusicBoFangActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MusicBoFangActivity target;

  /**
   * This field and the next two keep the back, pause and play views so their listeners can be
   * removed.
   */
  private View view7f080407;

  private View view7f0803db;

  private View view7f0803dd;

  public MusicBoFangActivity_ViewBinding(MusicBoFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicBoFangActivity_ViewBinding(final MusicBoFangActivity target, View source) {
    this.target = target;

    View view;
    // Cast to the player library's WlSurfaceView, because the activity attaches the media object
    // and gesture listener to it.
    target.wlsurfaceview = Utils.findRequiredViewAsType(source, R.id.wlsurfaceview, "field 'wlsurfaceview'", WlSurfaceView.class);
    // The exception text names both the field and the click method that need this id.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    view7f080407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back, pause and play all land in one method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    // The list and ping images are bound here only as fields, with no click handler, unlike in
    // MusicActivityS_ViewBinding.
    target.myPingIv = Utils.findRequiredViewAsType(source, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
    target.myListIv = Utils.findRequiredViewAsType(source, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", LinearLayout.class);
    // Pause button: found, cast, stored for unbind and given a click listener, in that order.
    view = Utils.findRequiredView(source, R.id.my_anting_iv, "field 'myAntingIv' and method 'onViewClicked'");
    target.myAntingIv = Utils.castView(view, R.id.my_anting_iv, "field 'myAntingIv'", ImageView.class);
    view7f0803db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Play button, wired the same way as the pause button.
    view = Utils.findRequiredView(source, R.id.my_bofang_iv, "field 'myBofangIv' and method 'onViewClicked'");
    target.myBofangIv = Utils.castView(view, R.id.my_bofang_iv, "field 'myBofangIv'", ImageView.class);
    view7f0803dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in one step; the activity sets its change listener itself.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.myView2 = Utils.findRequiredViewAsType(source, R.id.my_view_2, "field 'myView2'", RelativeLayout.class);
    target.myZhuanIv = Utils.findRequiredViewAsType(source, R.id.my_zhuan_iv, "field 'myZhuanIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicBoFangActivity target = this.target;
    // Stops a second unbind before it can reach the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views once it is unbound.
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
    target.myView2 = null;
    target.myZhuanIv = null;

    // Each anonymous listener holds the target, so clearing it drops that reference.
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
    view7f0803dd.setOnClickListener(null);
    view7f0803dd = null;
  }
}
