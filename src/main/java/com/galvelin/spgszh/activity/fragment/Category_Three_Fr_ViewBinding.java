/*
 * Binds Category_Three_Fr to its layout. The constructor fills the fragment's text field and its
 * five row fields. It gives all seven rows a click listener that forwards to onViewClicked,
 * including my_rl_7 and my_rl_8, which have no fields. Each clickable view is also held here so
 * that unbind, valid once after construction, can remove the listeners and clear the fragment's
 * fields.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class Category_Three_Fr_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, so a repeated unbind can be detected.
   */
  private Category_Three_Fr target;

  /**
   * Each of these fields exists only so unbind can remove that row's listener.
   */
  private View view2131230817;

  private View view2131230818;

  private View view2131230819;

  private View view2131230820;

  private View view2131230821;

  private View view2131230822;

  private View view2131230823;

  public Category_Three_Fr_ViewBinding(final Category_Three_Fr target, View source) {
    this.target = target;

    View view;
    // The cache-size label is required but not clickable, so it is found and cast in one step.
    target.myTextTv = Utils.findRequiredViewAsType(source, R.id.my_text_tv, "field 'myTextTv'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // missing. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.my_rl_2, "field 'myRl2' and method 'onViewClicked'");
    target.myRl2 = Utils.castView(view, R.id.my_rl_2, "field 'myRl2'", RelativeLayout.class);
    view2131230817 = view;
    // Debouncing suppresses rapid repeat clicks. All rows share onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_3, "field 'myRl3' and method 'onViewClicked'");
    target.myRl3 = Utils.castView(view, R.id.my_rl_3, "field 'myRl3'", RelativeLayout.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_4, "field 'myRl4' and method 'onViewClicked'");
    target.myRl4 = Utils.castView(view, R.id.my_rl_4, "field 'myRl4'", RelativeLayout.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_5, "field 'myRl5' and method 'onViewClicked'");
    target.myRl5 = Utils.castView(view, R.id.my_rl_5, "field 'myRl5'", RelativeLayout.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_6, "field 'myRl6' and method 'onViewClicked'");
    target.myRl6 = Utils.castView(view, R.id.my_rl_6, "field 'myRl6'", RelativeLayout.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field in the fragment, so the view is looked up only to attach the listener
    // and is never cast.
    view = Utils.findRequiredView(source, R.id.my_rl_7, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_rl_8, "method 'onViewClicked'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Category_Three_Fr target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields assigned in the constructor are cleared, because the last two rows were
    // never stored on the fragment.
    target.myTextTv = null;
    target.myRl2 = null;
    target.myRl3 = null;
    target.myRl4 = null;
    target.myRl5 = null;
    target.myRl6 = null;

    // The listeners capture target, so they are removed to stop the views keeping the fragment
    // reachable. Each view field is then dropped.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
