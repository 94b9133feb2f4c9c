/*
 * Binds three views from a ZipRecordFr layout into that fragment's fields, then clears them when
 * unbinding. The constructor finds each view in the source by id and fails if a view is missing or
 * has the wrong type. unbind must run after construction and only once, because a second call
 * finds target null and throws.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class ZipRecordFr_ViewBinding implements Unbinder {
  private ZipRecordFr target;

  public ZipRecordFr_ViewBinding(ZipRecordFr target, View source) {
    this.target = target;

    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myShiujiLl = Utils.findRequiredViewAsType(source, R.id.my_shiuji_ll, "field 'myShiujiLl'", RelativeLayout.class);
    target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZipRecordFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.myNoshujuLl = null;
    target.myShiujiLl = null;
    target.myFileRv = null;
  }
}
