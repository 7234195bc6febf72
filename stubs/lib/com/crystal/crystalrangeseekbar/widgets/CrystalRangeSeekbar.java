// Stand-in for the Crystal range seekbar library (not served by any registry): written from
// this app's call sites.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs that select a range between a minimum and a maximum value (0 and 100 until
 * set). Selected values are reported rounded to whole numbers (Long). The thumbs keep their
 * relative places when the bounds change, so they start at the two ends.
 */
public class CrystalRangeSeekbar extends View {

    private static final int NO_THUMB = 0;
    private static final int MIN_THUMB = 1;
    private static final int MAX_THUMB = 2;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minThumb = 0f;
    private float maxThumb = 1f;
    private int pressedThumb = NO_THUMB;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the View attributes are read. The library reads its own XML attributes, such as
        // min_value, max_value and the bar colours. This stub always starts at 0 to 100, with a
        // grey bar and the theme's accent colour, or a fixed blue when the theme has none.
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        barHeight = 4f * density;
        int accent = 0xFF3F51B5;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accent = value.data;
        }
        barPaint.setColor(0xFFC8C8C8);
        rangePaint.setColor(accent);
        thumbPaint.setColor(accent);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        onRangeChanged();
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        onRangeChanged();
        return this;
    }

    public Number getSelectedMinValue() {
        return toValue(minThumb);
    }

    public Number getSelectedMaxValue() {
        return toValue(maxThumb);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    private Long toValue(float position) {
        return Math.round((double) minValue + (double) position * ((double) maxValue - minValue));
    }

    private void onRangeChanged() {
        invalidate();
        notifyChange();
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private void notifyFinalValue() {
        if (finalValueListener != null) {
            finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2f * thumbRadius);
    }

    private float positionAt(float x) {
        return Math.max(0f, Math.min(1f, (x - barLeft()) / barWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (200 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (2 * thumbRadius + 8 * density) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = barLeft();
        float width = barWidth();
        float minX = left + minThumb * width;
        float maxX = left + maxThumb * width;
        canvas.drawRect(left, centerY - barHeight / 2f, left + width, centerY + barHeight / 2f, barPaint);
        canvas.drawRect(minX, centerY - barHeight / 2f, maxX, centerY + barHeight / 2f, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float position = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (Math.abs(position - minThumb) < Math.abs(position - maxThumb)
                        || (minThumb == maxThumb && position < minThumb)) {
                    pressedThumb = MIN_THUMB;
                } else {
                    pressedThumb = MAX_THUMB;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(position);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != NO_THUMB) {
                    moveThumb(position);
                    pressedThumb = NO_THUMB;
                    setPressed(false);
                    notifyFinalValue();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float position) {
        if (pressedThumb == MIN_THUMB) {
            minThumb = Math.min(position, maxThumb);
        } else if (pressedThumb == MAX_THUMB) {
            maxThumb = Math.max(position, minThumb);
        } else {
            return;
        }
        onRangeChanged();
    }
}
