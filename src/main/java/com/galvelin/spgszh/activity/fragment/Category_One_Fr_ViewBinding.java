/*
 * Connects a Category_One_Fr instance to the views of its layout. The constructor looks up each
 * required view in source and stores it in the matching field of target. For five of these views
 * it also installs a click listener that forwards to target.onViewClicked. Those clickable views
 * are kept in this object's own fields so that unbind, which runs once after construction, can
 * detach the listeners and drop every reference the constructor set.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.ProhibitViewPager;
import com.galvelin.spgszh.util.ProgressViewTest;

public class Category_One_Fr_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private Category_One_Fr target;

  /**
   * Each view field here holds one clickable view, kept only so unbind can remove its listener.
   */
  private View view2131230964;

  private View view2131230970;

  private View view2131230810;

  private View view2131230806;

  private View view2131230817;

  public Category_One_Fr_ViewBinding(final Category_One_Fr target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout lacks
    // the id, so a missing view fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.my_gs_tv, "field 'myGsTv' and method 'onViewClicked'");
    // castView throws, naming this field, if the found view is not a TextView.
    target.myGsTv = Utils.castView(view, R.id.my_gs_tv, "field 'myGsTv'", TextView.class);
    view2131230964 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. Every
    // clickable view here routes to the same onViewClicked, which must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wj_tv, "field 'myWjTv' and method 'onViewClicked'");
    target.myWjTv = Utils.castView(view, R.id.my_wj_tv, "field 'myWjTv'", TextView.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object.
    target.myIntotalTv = Utils.findRequiredViewAsType(source, R.id.my_intotal_tv, "field 'myIntotalTv'", TextView.class);
    target.mySurplusTv = Utils.findRequiredViewAsType(source, R.id.my_surplus_tv, "field 'mySurplusTv'", TextView.class);
    // The view under this id must be a ProhibitViewPager, or the cast fails.
    target.myLearningCenterVp = Utils.findRequiredViewAsType(source, R.id.my_LearningCenter_vp, "field 'myLearningCenterVp'", ProhibitViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_list_1, "field 'myList1' and method 'onViewClicked'");
    target.myList1 = Utils.castView(view, R.id.my_list_1, "field 'myList1'", ImageView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_Tile_1, "field 'myTile1' and method 'onViewClicked'");
    target.myTile1 = Utils.castView(view, R.id.my_Tile_1, "field 'myTile1'", ImageView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressViewTest.class);
    view = Utils.findRequiredView(source, R.id.my_souuso_rl, "field 'mySouusoRl' and method 'onViewClicked'");
    target.mySouusoRl = Utils.castView(view, R.id.my_souuso_rl, "field 'mySouusoRl'", RelativeLayout.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Category_One_Fr target = this.target;
    // A second unbind call is rejected with an exception instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its view hierarchy be collected while the fragment object
    // itself lives on.
    target.myGsTv = null;
    target.myWjTv = null;
    target.myIntotalTv = null;
    target.mySurplusTv = null;
    target.myLearningCenterVp = null;
    target.myList1 = null;
    target.myTile1 = null;
    target.progressbar = null;
    target.mySouusoRl = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
  }
}
