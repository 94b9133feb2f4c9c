/*
 * Assigns VideoRecordFr's placeholder, list container and RecyclerView fields from views found by
 * id under the given root, and nulls them again on unbind.
 */
package com.galvelin.spgszh.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvelin.spgszh.R;

public class VideoRecordFr_ViewBinding implements Unbinder {
    private VideoRecordFr target;

    /**
     * findRequiredViewAsType throws when an id is missing from source or its view has another
     * class, so the layout must contain all three views.
     */
    public VideoRecordFr_ViewBinding(VideoRecordFr target, View source) {
        this.target = target;

        target.myNoshujuLl = Utils.findRequiredViewAsType(source, R.id.my_noshuju_ll, "field 'myNoshujuLl'", LinearLayout.class);
        target.myShiujiLl = Utils.findRequiredViewAsType(source, R.id.my_shiuji_ll, "field 'myShiujiLl'", RelativeLayout.class);
        target.myFileRv = Utils.findRequiredViewAsType(source, R.id.my_file_rv, "field 'myFileRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoRecordFr target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myNoshujuLl = null;
        target.myShiujiLl = null;
        target.myFileRv = null;
    }
}
