// Stand-in for AndroidPicker's confirm popup: a dialog around the choice view with 取消 / 确定 buttons.
package com.utils.picker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

public abstract class ConfirmPicker {
    protected final Activity mActivity;
    private int mSubmitTextColor;

    protected ConfirmPicker(Activity activity) {
        mActivity = activity;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /**
     * The platform pickers draw their own text, so the wheel's colours have nothing to apply to.
     */
    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    protected abstract View makeContentView();

    protected abstract void onSubmit();

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(makeContentView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSubmit())
                .show();
        if (mSubmitTextColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mSubmitTextColor);
        }
    }

    /**
     * Shows names in a wheel, selecting the first one that contains selected.
     */
    public static void fill(NumberPicker picker, String[] names, String selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (selected != null && !selected.isEmpty() && names[i].contains(selected)) {
                index = i;
                break;
            }
        }
        picker.setValue(index);
    }
}
