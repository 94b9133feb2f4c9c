/*
 * Binds a WordActivityS's view fields to views found under a root view, and sends clicks on its
 * three image views to the activity's onViewClicked method. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. It also keeps the three clickable views
 * in this object so that unbind can detach their listeners later. unbind clears the fields and
 * listeners and may succeed only once, because it nulls the target first.
 */
package com.galvelin.spgszh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class WordActivityS_ViewBinding implements Unbinder {
    private WordActivityS target;
    private View view7f08040a;
    private View view7f080407;
    private View view7f080414;

    /**
     * Uses the activity window's decor view as the search root, so the activity's layout must
     * already be set when this runs.
     */
    public WordActivityS_ViewBinding(WordActivityS target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordActivityS_ViewBinding(final WordActivityS target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
        target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
        view7f080407 = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three image views share onViewClicked, which must tell them apart by the id
                // of the view it is passed.
                target.onViewClicked(v);
            }
        });
        target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_list_iv, "field 'myListIv' and method 'onViewClicked'");
        target.myListIv = Utils.castView(view, R.id.my_list_iv, "field 'myListIv'", ImageView.class);
        view7f08040a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_ping_iv, "field 'myPingIv' and method 'onViewClicked'");
        target.myPingIv = Utils.castView(view, R.id.my_ping_iv, "field 'myPingIv'", ImageView.class);
        view7f080414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views need no listener, so they are looked up and cast in one step and are
        // not kept in this object.
        target.myReview1 = Utils.findRequiredViewAsType(source, R.id.my_review_1, "field 'myReview1'", RecyclerView.class);
        target.myReview2 = Utils.findRequiredViewAsType(source, R.id.my_review_2, "field 'myReview2'", RecyclerView.class);
        target.myReview2Rl = Utils.findRequiredViewAsType(source, R.id.my_review_2_rl, "field 'myReview2Rl'", RelativeLayout.class);
        target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
        target.myNoshujuLl2 = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll2, "field 'myNoshujuLl2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordActivityS target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind fail at the check above
        // instead of working on stale references.
        this.target = null;

        target.myLeftIv = null;
        target.myTitleTv = null;
        target.myListIv = null;
        target.myPingIv = null;
        target.myReview1 = null;
        target.myReview2 = null;
        target.myReview2Rl = null;
        target.myNoshujuLl = null;
        target.myNoshujuLl2 = null;

        // Removing each listener releases the anonymous listener's reference to the activity.
        view7f080407.setOnClickListener(null);
        view7f080407 = null;

        view7f08040a.setOnClickListener(null);
        view7f08040a = null;

        view7f080414.setOnClickListener(null);
        view7f080414 = null;
    }
}
