/*
 * Replacement for the Android-PickerView library (com.bigkoo.pickerview, com.contrarywind.view),
 * written for this project from the project's callers; it has only the members the project uses.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The items of a WheelView; each is shown as its toString(). */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        // An index out of range throws here; the library's adapter returns an empty string.
        return items.get(index);
    }
}
