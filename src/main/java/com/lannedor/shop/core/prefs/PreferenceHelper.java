/*
 * Declares paired save and get operations for locally stored login, session, splash and
 * gesture-lock settings, plus one call that wipes the user-scoped values. Which store holds each
 * value, and how composite values are encoded, is left to the implementation.
 */
package com.lannedor.shop.core.prefs;

import java.util.ArrayList;

public interface PreferenceHelper {
    void saveJSIndex(String value);

    String getJSIndex();

    void saveAccountPsd(String account, String password);

    String[] getAccountPsd();

    void saveSplash(boolean first);

    boolean getSplash();

    void saveRzShopUser(String userStrJson);

    String getRzShopUser(String key);

    void saveUserAddress(String userAddress);

    String getUserAddress(String userId);

    void saveToken(String token);

    String getToken();

    void saveGestures(boolean gestures);

    boolean getGestures();

    void saveGesturesPassword(ArrayList<Integer> password);

    ArrayList<Integer> getGesturesPassword();

    void clearUserData();

}
