// Stand-in for AndroidPicker's DatePicker: the platform date picker limited to the range, confirmed with 确定.
package com.utils.picker.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends ConfirmPicker {
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private android.widget.DatePicker mDatePicker;
    private OnDatePickListener mListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /**
     * The platform picker lays out its own columns.
     */
    public void setWeightEnable(boolean weightEnable) {
    }

    public void setRangeStart(int year, int month, int day) {
        mStart.set(year, month - 1, day, 0, 0, 0);
    }

    public void setRangeEnd(int year, int month, int day) {
        mEnd.set(year, month - 1, day, 23, 59, 59);
    }

    public void setSelectedItem(int year, int month, int day) {
        mSelected.set(year, month - 1, day);
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeContentView() {
        mDatePicker = new android.widget.DatePicker(mActivity);
        mDatePicker.setMinDate(mStart.getTimeInMillis());
        mDatePicker.setMaxDate(mEnd.getTimeInMillis());
        mDatePicker.updateDate(mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
        return mDatePicker;
    }

    @Override
    protected void onSubmit() {
        // Only a year-month-day listener hears the pick in this stub; AndroidPicker's DatePicker
        // also reports to its year-month and month-day listeners.
        if (mListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) mListener).onDatePicked(String.valueOf(mDatePicker.getYear()),
                    String.format(Locale.US, "%02d", mDatePicker.getMonth() + 1),
                    String.format(Locale.US, "%02d", mDatePicker.getDayOfMonth()));
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
