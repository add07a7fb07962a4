/*
 * Loads the province, city and county list from the city.json asset on a background thread and,
 * back on the main thread, opens an AddressPicker preset with the choices passed to execute. The
 * hide flags and the callback must be set before execute, because onPostExecute reads those
 * fields. The callback receives the picked address through the picker listener it extends, or
 * onAddressInitFailed when the data cannot be read.
 */
package com.lannedor.shop.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.picker.AddressPicker;
import com.utils.picker.entity.Province;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * 读取 assets/city.json 的省市县数据后弹出地址选择器。
 * execute(省, 市, 县) 的参数为初始选中项。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String CITY_FILE = "city.json";
    private Activity mActivity;
    private Callback mCallback;
    private String mSelectedProvince = "", mSelectedCity = "", mSelectedCounty = "";
    private boolean mHideProvince = false;
    private boolean mHideCounty = false;

    public AddressPickTask(Activity activity) {
        mActivity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Missing arguments keep the empty-string defaults; for example execute("A") sets only the
        // province, and city and county stay empty.
        if (params.length > 0) {
            mSelectedProvince = params[0];
        }
        if (params.length > 1) {
            mSelectedCity = params[1];
        }
        if (params.length > 2) {
            mSelectedCounty = params[2];
        }
        // Gson maps the JSON array straight onto a list of Province; an IOException while opening
        // or reading the asset yields null.
        try (Reader reader = new InputStreamReader(mActivity.getAssets().open(CITY_FILE), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // A null list from a read failure and an empty list are both reported as an init failure,
        // and no picker is shown.
        if (result == null || result.isEmpty()) {
            mCallback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(mActivity, result);
        picker.setHideProvince(mHideProvince);
        picker.setHideCounty(mHideCounty);
        picker.setSelectedItem(mSelectedProvince, mSelectedCity, mSelectedCounty);
        picker.setOnAddressPickListener(mCallback);
        picker.show();
    }

    public interface Callback extends AddressPicker.OnAddressPickListener {

        void onAddressInitFailed();

    }
}
