/*
 * Replacement for the Android-PickerView library (com.bigkoo.pickerview, com.contrarywind.view),
 * written for this project from the project's callers; it has only the members the project uses.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker: a cancel / confirm bar over one wheel for each field that type turns on
 * (year, month, day, hour, minute, second). Years run over the range; the days follow the chosen
 * month. Confirm hands the chosen moment, kept within the range, to the listener and closes.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LABELS = {R.string.pickerview_year, R.string.pickerview_month,
            R.string.pickerview_day, R.string.pickerview_hours, R.string.pickerview_minutes,
            R.string.pickerview_seconds};

    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          Calendar date, boolean[] type, boolean cyclic, boolean isDialog) {
        super(context, isDialog);
        this.start = start;
        this.end = end;
        selected = clamp((Calendar) date.clone());

        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(R.string.pickerview_cancel, v -> dismiss()));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(R.string.pickerview_submit, v -> {
            read();
            listener.onTimeSelect(clamp(selected).getTime(), v);
            dismiss();
        }));
        contentContainer.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                WheelView wheel = new WheelView(context);
                wheel.setCyclic(cyclic);
                wheel.setItemsVisibleCount(5);
                wheel.setLabel(context.getString(LABELS[i]));
                wheel.isCenterLabel(false);
                if (i <= 1) {
                    wheel.setOnItemSelectedListener(index -> {
                        read();
                        fill();
                    });
                }
                wheels[i] = wheel;
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        contentContainer.addView(row);
        fill();
    }

    private TextView button(int text, View.OnClickListener click) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.rgb(0x05, 0x7d, 0xff));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(click);
        return button;
    }

    /** The first value of a field's wheel. */
    private int first(int i) {
        // Months always run 0 to 11 and days start at 1 here, and only the year wheel follows
        // start and end. The library narrows the month and day wheels in the first and last years
        // of the range.
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    /** The last value of a field's wheel. */
    private int last(int i) {
        switch (i) {
            case 0: return end.get(Calendar.YEAR);
            case 1: return 11;
            case 2: return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    /** Puts each wheel's items and selection from selected. */
    private void fill() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<Integer> items = new ArrayList<>();
            for (int v = first(i); v <= last(i); v++) {
                items.add(i == 1 ? v + 1 : v);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected.get(FIELDS[i]) - first(i));
        }
    }

    /** Sets selected from the wheels (the day kept within the chosen month). */
    private void read() {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int value = wheels[i].getCurrentItem() + first(i);
                if (i == 2) {
                    day = value;
                } else {
                    selected.set(FIELDS[i], value);
                }
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        return date;
    }
}
