/*
 * Replacement for the Android-PickerView library (com.bigkoo.pickerview, com.contrarywind.view),
 * written for this project from the project's callers; it has only the members the project uses.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** The date confirmed in a TimePickerView; v is the confirm button. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
