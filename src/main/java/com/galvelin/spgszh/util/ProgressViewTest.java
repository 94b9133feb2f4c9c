/*
 * Both layers are drawn in onDraw from the view's current size. Each setter stores its value and
 * invalidates, so the bar redraws on the next frame.
 */
package com.galvelin.spgszh.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvelin.spgszh.R;

/**
 * Horizontal storage bar: the used part (currentCount of maxCount) is filled from the left over a
 * grey track. With maxCount 0 only the track is drawn.
 */
public class ProgressViewTest extends View {
    private int maxCount;
    private int currentCount;
    /**
     * The paint and the rect are reused by every draw, so onDraw allocates nothing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ProgressViewTest(Context context) {
        super(context);
    }

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height gives fully rounded ends.
        float radius = height / 2;

        mPaint.setColor(Color.parseColor("#E6E6E6"));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // Negative values are skipped too, and a zero max never reaches the division below.
        if (maxCount <= 0 || currentCount <= 0) {
            return;
        }
        // Clamped to 1: current 30 of max 120 gives 0.25 and fills a quarter of the width; 150 of
        // 100 gives 1 and fills the full width.
        float section = Math.min(1f, (float) currentCount / maxCount);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color0));
        mRect.set(0, 0, width * section, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
