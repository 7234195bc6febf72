// Stand-in for the SimpleRatingBar library (not served by any registry): written from this app's
// call sites.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * A row of stars filled up to the rating. It reads the framework's RatingBar attributes
 * android:numStars (5), android:stepSize (1), android:rating and android:isIndicator; unless it
 * is an indicator (or disabled) a tap or drag sets the rating in steps of stepSize.
 */
public class SimpleRatingBar extends View {

    private int numberOfStars = 5;
    private float stepSize = 1f;
    private float rating = 0f;
    private boolean indicator = false;

    private final float starSize;
    private final float starSpacing;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 20f * density;
        starSpacing = 2f * density;
        fillPaint.setColor(0xFFFFB300);
        emptyPaint.setColor(0xFFE0E0E0);
        borderPaint.setColor(0xFFFFB300);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /**
     * Unlike the library, which is set up through its own srb_ attributes (srb_numberOfStars,
     * srb_stepSize, srb_rating, srb_isIndicator, star size and colours), this stub reads only the
     * four framework attributes, so srb_ values in a layout have no effect.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int[] wanted = {android.R.attr.numStars, android.R.attr.stepSize, android.R.attr.rating,
                android.R.attr.isIndicator};
        int[] sorted = wanted.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            numberOfStars = Math.max(1, a.getInt(Arrays.binarySearch(sorted, android.R.attr.numStars), numberOfStars));
            float step = a.getFloat(Arrays.binarySearch(sorted, android.R.attr.stepSize), stepSize);
            stepSize = step > 0f ? step : stepSize;
            rating = clamp(a.getFloat(Arrays.binarySearch(sorted, android.R.attr.rating), rating));
            indicator = a.getBoolean(Arrays.binarySearch(sorted, android.R.attr.isIndicator), indicator);
        } finally {
            a.recycle();
        }
    }

    /**
     * Only clamps and redraws. The library also tells its OnRatingBarChangeListener, which this
     * stub does not have, so no listener hears of taps or setRating.
     */
    public void setRating(float rating) {
        this.rating = clamp(rating);
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    private float clamp(float value) {
        if (Float.isNaN(value)) {
            return 0f;
        }
        return Math.max(0f, Math.min(numberOfStars, value));
    }

    private float drawnStarSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * starSpacing;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(1f, Math.min(width / numberOfStars, height));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(numberOfStars * starSize + (numberOfStars - 1) * starSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = drawnStarSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle)) + outer * 0.1f;
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRatingAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setRatingAt(event.getX());
                performClick();
                return true;
            default:
                return true;
        }
    }

    private void setRatingAt(float x) {
        float size = drawnStarSize();
        float stars = (x - getPaddingLeft()) / (size + starSpacing);
        float stepped = (float) Math.ceil(stars / stepSize) * stepSize;
        setRating(stepped);
    }
}
