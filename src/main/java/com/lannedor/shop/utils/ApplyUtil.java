/*
 * Reads the app's own package info and returns its versionName and versionCode as strings; if the
 * package lookup fails, it returns an empty name and the code "0" instead of throwing.
 */
package com.lannedor.shop.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApplyUtil {

    /**
     * @return [versionName, versionCode]
     */
    public static String[] getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new String[]{info.versionName, String.valueOf(info.versionCode)};
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new String[]{"", "0"};
        }
    }
}
