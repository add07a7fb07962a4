package com.lannedor.shop.core;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannedor.shop.core.bean.response.BaseResponse;
import com.lannedor.shop.core.bean.response.LoginResponse;
import com.lannedor.shop.core.bean.response.UpdateInfoResponse;
import com.lannedor.shop.core.bean.response.UserHomeResponse;
import com.lannedor.shop.core.bean.response.UserResponse;
import com.lannedor.shop.core.bean.response.VersionResponse;
import com.lannedor.shop.core.bean.third.WXOpenIDBean;
import com.lannedor.shop.core.bean.third.WXUserBean;
import com.lannedor.shop.core.http.HttpHelper;
import com.lannedor.shop.core.prefs.PreferenceHelper;
import com.lannedor.shop.core.sqlite.SQLiteHelper;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DataManager implements HttpHelper, PreferenceHelper, SQLiteHelper {
    private HttpHelper mHttpHelper;
    private PreferenceHelper mPreferenceHelper;

    public DataManager(HttpHelper httpHelper, PreferenceHelper preferenceHelper, SQLiteHelper sqLiteHelper) {
        mHttpHelper = httpHelper;
        mPreferenceHelper = preferenceHelper;
    }

    @Override
    public Observable<BaseResponse> sendSms(ArrayMap<String, Object> map) {
        return mHttpHelper.sendSms(map);
    }

    @Override
    public Observable<LoginResponse> reg(ArrayMap<String, Object> map) {
        return mHttpHelper.reg(map);
    }

    @Override
    public Observable<LoginResponse> loginPhone(ArrayMap<String, Object> map) {
        return mHttpHelper.loginPhone(map);
    }

    @Override
    public Observable<LoginResponse> oauth(ArrayMap<String, Object> map) {
        return mHttpHelper.oauth(map);
    }

    @Override
    public Observable<BaseResponse> pwdFind(ArrayMap<String, Object> map) {
        return mHttpHelper.pwdFind(map);
    }

    @Override
    public Observable<BaseResponse> bdPhone(ArrayMap<String, Object> map) {
        return mHttpHelper.bdPhone(map);
    }

    @Override
    public Observable<BaseResponse> loginsetpwd(ArrayMap<String, Object> map) {
        return mHttpHelper.loginsetpwd(map);
    }

    @Override
    public Observable<UserResponse> userInfo(ArrayMap<String, Object> map) {
        return mHttpHelper.userInfo(map);
    }

    @Override
    public Observable<UpdateInfoResponse> userUpdate(ArrayMap<String, Object> map) {
        return mHttpHelper.userUpdate(map);
    }

    @Override
    public Observable<VersionResponse> updataApk(ArrayMap<String, Object> map) {
        return mHttpHelper.updataApk(map);
    }

    @Override
    public Observable<UserHomeResponse> userHome(ArrayMap<String, Object> map) {
        return mHttpHelper.userHome(map);
    }

    @Override
    public Observable<WXOpenIDBean> accessToken(ArrayMap<String, Object> map) {
        return mHttpHelper.accessToken(map);
    }

    @Override
    public Observable<WXUserBean> wxUserInfo(ArrayMap<String, Object> map) {
        return mHttpHelper.wxUserInfo(map);
    }

    @Override
    public void saveJSIndex(String value) {
        mPreferenceHelper.saveJSIndex(value);
    }

    @Override
    public String getJSIndex() {
        return mPreferenceHelper.getJSIndex();
    }

    @Override
    public void saveAccountPsd(String account, String password) {
        mPreferenceHelper.saveAccountPsd(account, password);
    }

    @Override
    public String[] getAccountPsd() {
        return mPreferenceHelper.getAccountPsd();
    }

    @Override
    public void saveSplash(boolean first) {
        mPreferenceHelper.saveSplash(first);
    }

    @Override
    public boolean getSplash() {
        return mPreferenceHelper.getSplash();
    }

    @Override
    public void saveRzShopUser(String userStrJson) {
        mPreferenceHelper.saveRzShopUser(userStrJson);
    }

    /**
     * @param key a field of the stored user
     * @return that field as text, "" when no user is stored or the field is absent
     */
    @Override
    public String getRzShopUser(String key) {
        String user = mPreferenceHelper.getRzShopUser(key);
        if (TextUtils.isEmpty(user)) {
            return "";
        }
        JsonElement value = new JsonParser().parse(user).getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    public void saveUserAddress(String userAddress) {
        mPreferenceHelper.saveUserAddress(userAddress);
    }

    @Override
    public String getUserAddress(String userId) {
        return mPreferenceHelper.getUserAddress(userId);
    }

    @Override
    public void saveToken(String token) {
        mPreferenceHelper.saveToken(token);
    }

    @Override
    public String getToken() {
        return mPreferenceHelper.getToken();
    }

    @Override
    public void saveGestures(boolean gestures) {
        mPreferenceHelper.saveGestures(gestures);
    }

    @Override
    public boolean getGestures() {
        return mPreferenceHelper.getGestures();
    }

    @Override
    public void saveGesturesPassword(ArrayList<Integer> password) {
        mPreferenceHelper.saveGesturesPassword(password);
    }

    @Override
    public ArrayList<Integer> getGesturesPassword() {
        return mPreferenceHelper.getGesturesPassword();
    }

    @Override
    public void clearUserData() {
        mPreferenceHelper.clearUserData();
    }
}
