/*
 * Replacement for the Android-PickerView library (com.bigkoo.pickerview, com.contrarywind.view),
 * written for this project from the project's callers; it has only the members the project uses.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Settings of a TimePickerView (the callers set the range, the date and the type). */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar start;
    private Calendar end;
    private Calendar date;
    private boolean[] type;
    private boolean cyclic;
    private boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Show in a dialog (getDialog()) rather than over the activity's content. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * Type, date and range are passed on even when unset and stay null, so TimePickerView fails on
     * them. The library instead falls back to year, month and day wheels, the current time and a
     * default year range.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, start, end, date, type, cyclic, isDialog);
    }
}
