/*
 * Binds WordRecordFr's three @BindView fields to the views with matching ids under source, and
 * nulls them again in unbind. findRequiredViewAsType fails if a view is missing or of another
 * type, so the layout must contain all three ids. unbind works once; a second call throws
 * IllegalStateException because target was already cleared.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class WordRecordFr_ViewBinding implements Unbinder {
  private WordRecordFr target;

  public WordRecordFr_ViewBinding(WordRecordFr target, View source) {
    this.target = target;

    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myShiujiLl = Utils.findRequiredViewAsType(source, R.id.my_shiuji_ll, "field 'myShiujiLl'", RelativeLayout.class);
    target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WordRecordFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNoshujuLl = null;
    target.myShiujiLl = null;
    target.myFileRv = null;
  }
}
