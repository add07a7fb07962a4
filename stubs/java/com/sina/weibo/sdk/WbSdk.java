// Stand-in for the Weibo SDK's WbSdk: Weibo counts as installed when its app's package is.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class WbSdk {

    public static boolean isWbInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
