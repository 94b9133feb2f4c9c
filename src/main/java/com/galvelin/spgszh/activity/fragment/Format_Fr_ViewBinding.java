/*
 * Wires a Format_Fr to the views of its inflated layout. The constructor looks up every field by
 * id in source. For the six my_file_ll_N rows it also keeps the view and sets a click listener
 * that calls target.onViewClicked. All lookups run at once, and Butter Knife's Utils fails the
 * constructor if a required view is absent or of another type. Call unbind at most once after
 * construction: it drops the target, nulls every field on it and detaches the six listeners.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class Format_Fr_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and a second unbind call
   * detects that state.
   */
  private Format_Fr target;

  /**
   * Each of the six view fields keeps one clickable row so unbind can remove its listener:
   * view7f0900ed holds my_file_ll_1, view7f0900ee my_file_ll_2, view7f0900ec my_file_ll_3,
   * view7f0900ec4 my_file_ll_4, view7f0900eb my_file_ll_5 and view7f0900ea my_file_ll_6.
   */
  private View view7f0900ec;

  private View view7f0900ec4;

  private View view7f0900ee;

  private View view7f0900ed;

  private View view7f0900eb;

  private View view7f0900ea;

  public Format_Fr_ViewBinding(final Format_Fr target, View source) {
    this.target = target;

    // Reused for each clickable row. The raw View from findRequiredView is cast for the typed
    // field and also kept as a plain View in the listener field.
    View view;
    target.myPingl1 = Utils.findRequiredViewAsType(source, R.id.my_ping_ll, "field 'myPingl1'", LinearLayout.class);
    target.myListll = Utils.findRequiredViewAsType(source, R.id.my_list_ll, "field 'myListll'", LinearLayout.class);
    // The description names both the field and the method, so a failing lookup reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.my_file_ll_1, "field 'myFileLl1' and method 'onViewClicked'");
    target.myFileLl1 = Utils.castView(view, R.id.my_file_ll_1, "field 'myFileLl1'", LinearLayout.class);
    view7f0900ed = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. All six rows
    // call the same onViewClicked, so the view p0 passed through is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_ll_2, "field 'myFileLl2' and method 'onViewClicked'");
    target.myFileLl2 = Utils.castView(view, R.id.my_file_ll_2, "field 'myFileLl2'", LinearLayout.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_ll_3, "field 'myFileLl3' and method 'onViewClicked'");
    target.myFileLl3 = Utils.castView(view, R.id.my_file_ll_3, "field 'myFileLl3'", LinearLayout.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_ll_4, "field 'myFileLl4' and method 'onViewClicked'");
    target.myFileLl4 = Utils.castView(view, R.id.my_file_ll_4, "field 'myFileLl4'", LinearLayout.class);
    view7f0900ec4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_ll_5, "field 'myFileLl5' and method 'onViewClicked'");
    target.myFileLl5 = Utils.castView(view, R.id.my_file_ll_5, "field 'myFileLl5'", LinearLayout.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_file_ll_6, "field 'myFileLl6' and method 'onViewClicked'");
    target.myFileLl6 = Utils.castView(view, R.id.my_file_ll_6, "field 'myFileLl6'", LinearLayout.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only fill fields. None of these views gets a listener, so unbind just nulls
    // them.
    target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
    target.myDaxiao1 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_1, "field 'myDaxiao1'", TextView.class);
    target.myShuliang1 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_1, "field 'myShuliang1'", TextView.class);
    target.myDaxiao2 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_2, "field 'myDaxiao2'", TextView.class);
    target.myShuliang2 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_2, "field 'myShuliang2'", TextView.class);
    target.myDaxiao3 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_3, "field 'myDaxiao3'", TextView.class);
    target.myShuliang3 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_3, "field 'myShuliang3'", TextView.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", LinearLayout.class);
    target.myDaxiao4 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_4, "field 'myDaxiao4'", TextView.class);
    target.myShuliang4 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_4, "field 'myShuliang4'", TextView.class);
    target.myDaxiao5 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_5, "field 'myDaxiao5'", TextView.class);
    target.myShuliang5 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_5, "field 'myShuliang5'", TextView.class);
    target.myDaxiao6 = Utils.findRequiredViewAsType(source, R.id.my_daxiao_6, "field 'myDaxiao6'", TextView.class);
    target.myShuliang6 = Utils.findRequiredViewAsType(source, R.id.my_shuliang_6, "field 'myShuliang6'", TextView.class);
    target.BannerContainer = Utils.findRequiredViewAsType(source, R.id._banner_container, "field 'BannerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Format_Fr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPingl1 = null;
    target.myListll = null;
    target.myFileLl1 = null;
    target.myFileLl2 = null;
    target.myFileLl3 = null;
    target.myFileLl4 = null;
    target.myFileLl5 = null;
    target.myFileLl6 = null;
    target.myFileRv = null;
    target.myDaxiao1 = null;
    target.myShuliang1 = null;
    target.myDaxiao2 = null;
    target.myShuliang2 = null;
    target.myDaxiao3 = null;
    target.myShuliang3 = null;
    target.myView1 = null;
    target.myDaxiao4 = null;
    target.myShuliang4 = null;
    target.myDaxiao5 = null;
    target.myShuliang5 = null;
    target.myDaxiao6 = null;
    target.myShuliang6 = null;
    target.BannerContainer = null;

    // Each listener captures the constructor's target, so removing the listeners stops the views
    // from keeping the fragment reachable. The view fields are then nulled as well.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900ec4.setOnClickListener(null);
    view7f0900ec4 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
