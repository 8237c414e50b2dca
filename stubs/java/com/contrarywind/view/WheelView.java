/*
 * Replacement for the Android-PickerView library (com.bigkoo.pickerview, com.contrarywind.view),
 * written for this project from the project's callers; it has only the members the project uses.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

/**
 * A vertical wheel of items: the selected item sits between two divider lines in the centre, the
 * others above and below. Dragging moves the selection one item per row height, a tap selects the
 * tapped row; cyclic wheels wrap around.
 */
public class WheelView extends View {

    /** Told after a drag or tap changed the selection. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private String label;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private int dividerWidth = 2;
    private int itemsVisibleCount = 7;
    private float offset;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Accepted for the callers: option and date wheels are drawn alike here. */
    public void setIsOptions(boolean options) {
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** true: the label is drawn once beside the centre item; false: after every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** Gravity.LEFT, RIGHT or CENTER for the item text. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The multiplier is only raised to at least 1 here; PickerView's WheelView also caps it at
        // 4.
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** How many rows show (made odd so one sits in the centre). */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    /** Keeps the current item (set before or after), within the new items. */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /** The selected index within the items (wrapped when cyclic, else clamped). */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            // With no items the stored index comes back as it was set; PickerView's WheelView
            // returns 0 then.
            return currentItem;
        }
        return cyclic ? Math.floorMod(currentItem, count) : Math.max(0, Math.min(count - 1, currentItem));
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getFontSpacing() * lineSpacingMultiplier;
    }

    private String text(int index) {
        String text = String.valueOf(adapter.getItem(index));
        return label != null && !centerLabel ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(text(i)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(dividerWidth);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int count = count();
        if (count == 0) {
            return;
        }
        int current = getCurrentItem();
        int half = itemsVisibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int row = -half; row <= half; row++) {
            int index = current + row;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * h + offset;
            boolean centre = Math.abs(y - centerY) < h / 2;
            paint.setColor(centre ? textColorCenter : TEXT_COLOR_OUT);
            String text = text(index);
            if (gravity == Gravity.LEFT || gravity == Gravity.START) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, getPaddingLeft(), y + baseline, paint);
            } else if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(text, getWidth() - getPaddingRight(), y + baseline, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, getWidth() / 2f, y + baseline, paint);
            }
            if (centre && centerLabel && label != null) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, getWidth() / 2f + paint.measureText(text) / 2 + 4, y + baseline, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                currentItem = getCurrentItem();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // The wheel moves only while the finger moves and has no fling, unlike PickerView's
            // WheelView, which keeps scrolling with inertia after release.
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2 && (cyclic || currentItem > 0)) {
                    currentItem--;
                    offset -= h;
                }
                while (offset < -h / 2 && (cyclic || currentItem < count() - 1)) {
                    currentItem++;
                    offset += h;
                }
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < h / 4) {
                    int row = Math.round((event.getY() - getHeight() / 2f) / h);
                    currentItem = cyclic ? getCurrentItem() + row
                            : Math.max(0, Math.min(count() - 1, getCurrentItem() + row));
                    performClick();
                }
                // fall through: settle on the selected row
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                currentItem = getCurrentItem();
                invalidate();
                // The listener is called at once on release or cancel; PickerView's WheelView
                // posts it with a short delay once scrolling has stopped.
                if (listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
