/*
 * Butter Knife binder for ApkRecordFr. The constructor looks up the three annotated views in
 * source by id and assigns them to the fragment's fields, throwing if a view is missing or has
 * another type, and unbind sets those fields back to null.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class ApkRecordFr_ViewBinding implements Unbinder {
  private ApkRecordFr target;

  public ApkRecordFr_ViewBinding(ApkRecordFr target, View source) {
    this.target = target;

    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myShiujiLl = Utils.findRequiredViewAsType(source, R.id.my_shiuji_ll, "field 'myShiujiLl'", RelativeLayout.class);
    target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApkRecordFr target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNoshujuLl = null;
    target.myShiujiLl = null;
    target.myFileRv = null;
  }
}
