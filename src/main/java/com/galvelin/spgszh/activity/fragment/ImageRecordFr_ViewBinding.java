/*
 * Binds the three views that ImageRecordFr declares with @BindView, looking each up by id in the
 * inflated source view. Utils fails the constructor if one is missing or of another type. unbind
 * nulls the fields and the target so the views can be released, and throws if called a second
 * time.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class ImageRecordFr_ViewBinding implements Unbinder {
  private ImageRecordFr target;

  public ImageRecordFr_ViewBinding(ImageRecordFr target, View source) {
    this.target = target;

    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myShiujiLl = Utils.findRequiredViewAsType(source, R.id.my_shiuji_ll, "field 'myShiujiLl'", RelativeLayout.class);
    target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageRecordFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNoshujuLl = null;
    target.myShiujiLl = null;
    target.myFileRv = null;
  }
}
