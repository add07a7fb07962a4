// Stand-in for AndroidPicker's SinglePicker: one wheel of items, confirmed with 确定.
package com.utils.picker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.utils.picker.listeners.OnItemPickListener;

public class SinglePicker<T> extends ConfirmPicker {
    private final T[] mItems;
    private NumberPicker mWheel;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, T[] items) {
        super(activity);
        mItems = items;
    }

    /**
     * The wheel's divider line and item width belong to the platform NumberPicker here.
     */
    public void setLineColor(int color) {
    }

    public void setItemMatch() {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    @Override
    protected View makeContentView() {
        String[] names = new String[mItems.length];
        for (int i = 0; i < mItems.length; i++) {
            names[i] = String.valueOf(mItems[i]);
        }
        mWheel = new NumberPicker(mActivity);
        fill(mWheel, names, null);
        return mWheel;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null && mItems.length > 0) {
            mListener.onItemPicked(mWheel.getValue(), mItems[mWheel.getValue()]);
        }
    }
}
