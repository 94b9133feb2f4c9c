/*
 * Connects UserFeedbackActivity's five fields to views in the given root and routes clicks on
 * three of them to onViewClicked. Those three views are looked up, cast to their field type,
 * stored, and given a debouncing listener. The two edit texts are only looked up and cast. unbind
 * clears all five fields, removes the three listeners and drops the target, so it can be called
 * only once.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  /**
   * These three fields hold the views that got click listeners, so that unbind can detach them.
   */
  private View view7f08041a;

  private View view7f080419;

  private View view7f080431;

  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error about a missing view points
    // to both.
    view = Utils.findRequiredView(source, R.id.my_return_iv, "field 'myReturnIv' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a RelativeLayout.
    target.myReturnIv = Utils.castView(view, R.id.my_return_iv, "field 'myReturnIv'", RelativeLayout.class);
    view7f08041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the cancel text view. Its clicks reach the same onViewClicked and are told
    // apart there by id.
    view = Utils.findRequiredView(source, R.id.my_quxiao_tv, "field 'myQuxiaoTv' and method 'onViewClicked'");
    target.myQuxiaoTv = Utils.castView(view, R.id.my_quxiao_tv, "field 'myQuxiaoTv'", TextView.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the submit text view.
    view = Utils.findRequiredView(source, R.id.my_tijiao_tv, "field 'myTijiaoTv' and method 'onViewClicked'");
    target.myTijiaoTv = Utils.castView(view, R.id.my_tijiao_tv, "field 'myTijiaoTv'", TextView.class);
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts have no listener, so lookup and cast happen in one call.
    target.myEd1 = Utils.findRequiredViewAsType(source, R.id.my_ed_1, "field 'myEd1'", EditText.class);
    target.myEd2 = Utils.findRequiredViewAsType(source, R.id.my_ed_2, "field 'myEd2'", EditText.class);
  }

  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    // Once target has been nulled by a first unbind, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReturnIv = null;
    target.myQuxiaoTv = null;
    target.myTijiaoTv = null;
    target.myEd1 = null;
    target.myEd2 = null;

    // Removing the listeners stops the views from holding callbacks that reach the target.
    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
  }
}
