/*
 * Connects four views of the SearchActivity layout to its fields and sends clicks on the cancel
 * text view to onViewClicked. Lookups search under the source view; the one-argument constructor
 * uses the window's decor view. The cancel view is also kept here so unbind can remove its
 * listener. unbind nulls the fields, works once, and throws IllegalStateException if called again.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The cancel text view, kept so unbind can take its click listener off.
   */
  private View view7f080418;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id raises an exception whose text names both this field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_quxiaio_tv, "field 'myQuxiaioTv' and method 'onViewClicked'");
    target.myQuxiaioTv = Utils.castView(view, R.id.my_quxiaio_tv, "field 'myQuxiaioTv'", TextView.class);
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks go through ButterKnife's debouncing listener before reaching the activity.
        target.onViewClicked(p0);
      }
    });
    // The empty-state layout, the results list and the search box need no click handler, so each
    // is found and cast in one call.
    target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
    target.myDataRv = Utils.findRequiredViewAsType(source, R.id.my_data_rv, "field 'myDataRv'", RecyclerView.class);
    target.mySousuoEd = Utils.findRequiredViewAsType(source, R.id.my_sousuo_ed, "field 'mySousuoEd'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQuxiaioTv = null;
    target.myNoshujuLl = null;
    target.myDataRv = null;
    target.mySousuoEd = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
  }
}
