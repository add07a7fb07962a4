// Stand-in for AndroidPicker's OnItemPickListener: the item confirmed in a SinglePicker.
package com.utils.picker.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
