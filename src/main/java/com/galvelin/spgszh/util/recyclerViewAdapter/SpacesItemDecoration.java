package com.galvelin.spgszh.util.recyclerViewAdapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Puts the given pixel gaps around every item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private Map<String, Integer> mSpaceValues;

    public SpacesItemDecoration(Map<String, Integer> spaceValues) {
        this.mSpaceValues = spaceValues;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = mSpaceValues.get("top_decoration");
        outRect.bottom = mSpaceValues.get("bottom_decoration");
        outRect.left = mSpaceValues.get("left_decoration");
        outRect.right = mSpaceValues.get("right_decoration");
    }
}
