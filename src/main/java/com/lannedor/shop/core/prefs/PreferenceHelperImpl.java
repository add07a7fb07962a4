/*
 * Implements PreferenceHelper over two private SharedPreferences files. The user file holds the
 * token, user JSON, address, gesture settings and JS index, and clearUserData wipes it. The app
 * file holds the saved account and password and the splash flag, and it survives that wipe. Most
 * writes use apply, which returns before the data reaches disk; the token and user JSON use
 * commit, which writes synchronously. Composite values are flattened into one string: the account
 * and password are joined by "*", and the gesture pattern by "-".
 */
package com.lannedor.shop.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;

import java.util.ArrayList;

import javax.inject.Inject;

public class PreferenceHelperImpl implements PreferenceHelper {
    private final SharedPreferences mUserPreferences;
    private final SharedPreferences mAppPreferences;

    private static final String APP_SHARED_PREFERENCE = "app_shared_preference";
    private static final String USER_SHARED_PREFERENCE = "user_shared_preference";

    @Inject
    public PreferenceHelperImpl() {
        mUserPreferences = RZShopApp.getInstance().getSharedPreferences(
                USER_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        mAppPreferences = RZShopApp.getInstance().getSharedPreferences(
                APP_SHARED_PREFERENCE, Context.MODE_PRIVATE);
    }

    @Override
    public void saveJSIndex(String value) {
        mUserPreferences.edit().putString("js_index", value).apply();
    }

    @Override
    public String getJSIndex() {
        return mUserPreferences.getString("js_index", "");
    }

    @Override
    public void saveAccountPsd(String account, String password) {
        // For example, "alice" and "pw" are stored as "alice*pw".
        mAppPreferences.edit().putString("account_psd", account + "*" + password).apply();
    }

    @Override
    public String[] getAccountPsd() {
        // The default "*" yields two empty strings when nothing is saved. Splitting happens at the
        // first "*" only, so a stored "a*b*pw" returns "a" and "b*pw".
        String result = mAppPreferences.getString("account_psd", "*");
        Log.i("sp", "getAccountPsd: " + result.indexOf("*"));
        return new String[]{result.substring(0, result.indexOf("*")), result.substring(result.indexOf("*") + 1, result.length())};
    }

    @Override
    public void saveSplash(boolean first) {
        mAppPreferences.edit().putBoolean("splash", first).apply();
    }

    @Override
    public boolean getSplash() {
        return mAppPreferences.getBoolean("splash", false);
    }

    @Override
    public void saveRzShopUser(String userStrJson) {
        mUserPreferences.edit().putString("rz_shop_user", userStrJson).commit();
    }

    @Override
    public String getRzShopUser(String key) {
        // The key argument is not read; the single stored user JSON is always returned, or "" if
        // none is stored.
        return mUserPreferences.getString("rz_shop_user", "");
    }

    @Override
    public void saveUserAddress(String userAddress) {
        mUserPreferences.edit().putString("user_address", userAddress).apply();
    }

    @Override
    public String getUserAddress(String userId) {
        // userId is not read, and there is one address slot for the whole file.
        return mUserPreferences.getString("user_address", "");
    }

    @Override
    public void saveToken(String token) {
        // commit blocks until the token is written, so a read right after saving sees it even if
        // the process then dies.
        mUserPreferences.edit().putString("user_token", token).commit();
    }

    @Override
    public String getToken() {
        return mUserPreferences.getString("user_token", "");
    }

    @Override
    public void saveGestures(boolean gestures) {
        mUserPreferences.edit().putBoolean("user_gestures", gestures).apply();
    }

    @Override
    public boolean getGestures() {
        return mUserPreferences.getBoolean("user_gestures", false);
    }

    @Override
    public void saveGesturesPassword(ArrayList<Integer> password) {
        // A null or empty pattern removes the key, so getGesturesPassword then returns an empty
        // list.
        if (password == null || password.size() == 0) {
            mUserPreferences.edit().remove("user_gestures_psd").apply();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer psd : password) {
            stringBuilder.append(String.valueOf(psd)).append("-");
        }
        // Cuts the trailing separator: [1, 5, 9] builds "1-5-9-" and is stored as "1-5-9".
        mUserPreferences.edit().putString("user_gestures_psd", stringBuilder.substring(0, stringBuilder.length() - 1)).apply();
    }

    @Override
    public ArrayList<Integer> getGesturesPassword() {
        ArrayList<Integer> result = new ArrayList<>();
        String psds = mUserPreferences.getString("user_gestures_psd", "");
        if (TextUtils.isEmpty(psds)) {
            return result;
        }
        // Each part must parse as an integer, otherwise parseInt throws NumberFormatException.
        String[] psdsArr = psds.split("-");
        for (String psd : psdsArr) {
            result.add(Integer.parseInt(psd));
        }
        return result;
    }

    @Override
    public void clearUserData() {
        // Only the user file is cleared; the saved account, password and splash flag remain.
        mUserPreferences.edit().clear().apply();
    }
}
