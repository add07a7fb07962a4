// Stand-in for AndroidPicker's AddressPicker: linked province / city / county wheels, confirmed with 确定.
package com.utils.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.utils.picker.entity.Area;
import com.utils.picker.entity.City;
import com.utils.picker.entity.County;
import com.utils.picker.entity.Province;
import com.utils.picker.picker.ConfirmPicker;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends ConfirmPicker {
    private final ArrayList<Province> mProvinces;
    private boolean mHideProvince;
    private boolean mHideCounty;
    private String mSelectedProvince;
    private String mSelectedCity;
    private String mSelectedCounty;
    private OnAddressPickListener mListener;
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mCountyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        mProvinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        mSelectedProvince = province;
        mSelectedCity = city;
        mSelectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeContentView() {
        LinearLayout layout = new LinearLayout(mActivity);
        // Platform NumberPickers take the place of AndroidPicker's own WheelView widgets, so these
        // wheels look and scroll as the platform's pickers do.
        mProvinceWheel = new NumberPicker(mActivity);
        mCityWheel = new NumberPicker(mActivity);
        mCountyWheel = new NumberPicker(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (!mHideProvince) {
            layout.addView(mProvinceWheel, params);
        }
        layout.addView(mCityWheel, params);
        if (!mHideCounty) {
            layout.addView(mCountyWheel, params);
        }
        fill(mProvinceWheel, names(mProvinces), mSelectedProvince);
        fill(mCityWheel, names(province().getCities()), mSelectedCity);
        fillCounties(mSelectedCounty);
        mProvinceWheel.setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(mCityWheel, names(province().getCities()), null);
            fillCounties(null);
        });
        mCityWheel.setOnValueChangedListener((p, oldVal, newVal) -> fillCounties(null));
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (mListener == null) {
            return;
        }
        City city = city();
        County county = null;
        if (!mHideCounty && city != null && !city.getCounties().isEmpty()) {
            county = city.getCounties().get(mCountyWheel.getValue());
        }
        mListener.onAddressPicked(province(), city, county);
    }

    private Province province() {
        return mProvinces.get(mProvinceWheel.getValue());
    }

    private City city() {
        List<City> cities = province().getCities();
        return cities.isEmpty() ? null : cities.get(mCityWheel.getValue());
    }

    private void fillCounties(String selected) {
        City city = city();
        fill(mCountyWheel, names(city == null ? new ArrayList<County>() : city.getCounties()), selected);
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
