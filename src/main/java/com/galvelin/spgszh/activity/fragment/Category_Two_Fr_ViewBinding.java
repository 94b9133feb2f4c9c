/*
 * Wires a Category_Two_Fr instance to the views inside a given root view. The constructor looks up
 * six clickable TextViews, five plain views and a ProhibitViewPager, stores them in the fragment's
 * fields, and sends every button click to the single onViewClicked method. unbind reverses this
 * once: it clears those fields and detaches the listeners, and it throws if called again.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.ProhibitViewPager;

public class Category_Two_Fr_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it is set to null in unbind, so a null here marks bindings already
   * released.
   */
  private Category_Two_Fr target;

  /**
   * Each button view is kept here as well as in the fragment so unbind can still detach its
   * listener after the fragment's field has been cleared.
   */
  private View myBtn1View;

  private View myBtn2View;

  private View myBtn3View;

  private View myBtn4View;

  private View myBtn5View;

  private View myBtn6View;

  public Category_Two_Fr_ViewBinding(final Category_Two_Fr target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is missing from source or has the wrong type, and the
    // description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.my_btn_1, "field 'myBtn1' and method 'onViewClicked'");
    target.myBtn1 = Utils.castView(view, R.id.my_btn_1, "field 'myBtn1'", TextView.class);
    myBtn1View = view;
    // All six buttons share target.onViewClicked, so that method has to tell them apart by the id
    // of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The myView fields are plain Views with no cast or listener; only five exist, one fewer than
    // the buttons.
    target.myView1 = Utils.findRequiredView(source, R.id.my_view_1, "field 'myView1'");
    view = Utils.findRequiredView(source, R.id.my_btn_2, "field 'myBtn2' and method 'onViewClicked'");
    target.myBtn2 = Utils.castView(view, R.id.my_btn_2, "field 'myBtn2'", TextView.class);
    myBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myView2 = Utils.findRequiredView(source, R.id.my_view_2, "field 'myView2'");
    view = Utils.findRequiredView(source, R.id.my_btn_3, "field 'myBtn3' and method 'onViewClicked'");
    target.myBtn3 = Utils.castView(view, R.id.my_btn_3, "field 'myBtn3'", TextView.class);
    myBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myView3 = Utils.findRequiredView(source, R.id.my_view_3, "field 'myView3'");
    view = Utils.findRequiredView(source, R.id.my_btn_4, "field 'myBtn4' and method 'onViewClicked'");
    target.myBtn4 = Utils.castView(view, R.id.my_btn_4, "field 'myBtn4'", TextView.class);
    myBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myView4 = Utils.findRequiredView(source, R.id.my_view_4, "field 'myView4'");
    view = Utils.findRequiredView(source, R.id.my_btn_5, "field 'myBtn5' and method 'onViewClicked'");
    target.myBtn5 = Utils.castView(view, R.id.my_btn_5, "field 'myBtn5'", TextView.class);
    myBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myView5 = Utils.findRequiredView(source, R.id.my_view_5, "field 'myView5'");
    view = Utils.findRequiredView(source, R.id.my_btn_6, "field 'myBtn6' and method 'onViewClicked'");
    target.myBtn6 = Utils.castView(view, R.id.my_btn_6, "field 'myBtn6'", TextView.class);
    myBtn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is found and cast in one step and gets no click handler.
    target.myLearningCenterVp = Utils.findRequiredViewAsType(source, R.id.my_LearningCenter_vp, "field 'myLearningCenterVp'", ProhibitViewPager.class);
  }

  @Override
  public void unbind() {
    Category_Two_Fr target = this.target;
    // Reading and clearing target first makes a second unbind call throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBtn1 = null;
    target.myView1 = null;
    target.myBtn2 = null;
    target.myView2 = null;
    target.myBtn3 = null;
    target.myView3 = null;
    target.myBtn4 = null;
    target.myView4 = null;
    target.myBtn5 = null;
    target.myView5 = null;
    target.myBtn6 = null;
    target.myLearningCenterVp = null;

    // The saved views are used here because the fragment's button fields were already nulled
    // above.
    myBtn1View.setOnClickListener(null);
    myBtn1View = null;
    myBtn2View.setOnClickListener(null);
    myBtn2View = null;
    myBtn3View.setOnClickListener(null);
    myBtn3View = null;
    myBtn4View.setOnClickListener(null);
    myBtn4View = null;
    myBtn5View.setOnClickListener(null);
    myBtn5View = null;
    myBtn6View.setOnClickListener(null);
    myBtn6View = null;
  }
}
