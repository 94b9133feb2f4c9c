/*
 * Wires a File_Fr instance to the views inside a root view. The path TextView gets a click
 * listener that calls the fragment's onViewClicked. The two RecyclerViews, a RelativeLayout and a
 * FrameLayout are only stored. unbind clears the fragment's fields and that listener, and throws
 * if it runs a second time.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class File_Fr_ViewBinding implements Unbinder {
  private File_Fr target;

  /**
   * Kept apart from target.tvPath so the listener can still be removed once unbind has nulled that
   * field.
   */
  private View tvPathView;

  public File_Fr_ViewBinding(final File_Fr target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onViewClicked'");
    target.tvPath = Utils.castView(view, R.id.tv_path, "field 'tvPath'", TextView.class);
    tvPathView = view;
    // The path label is the only clickable view here, so onViewClicked receives only this view
    // from this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myPingRv = Utils.findRequiredViewAsType(source, R.id.my_ping_rv, "field 'myPingRv'", RecyclerView.class);
    target.myListRv = Utils.findRequiredViewAsType(source, R.id.my_list_rv, "field 'myListRv'", RecyclerView.class);
    target.myListRvRl = Utils.findRequiredViewAsType(source, R.id.my_list_rv_rl, "field 'myListRvRl'", RelativeLayout.class);
    // The resource id and field names are used exactly as declared in the layout and the fragment.
    target.BannerContainer = Utils.findRequiredViewAsType(source, R.id._banner_container, "field 'BannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    File_Fr target = this.target;
    // A null target means this binding was already released, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPath = null;
    target.myPingRv = null;
    target.myListRv = null;
    target.myListRvRl = null;
    target.BannerContainer = null;

    tvPathView.setOnClickListener(null);
    tvPathView = null;
  }
}
