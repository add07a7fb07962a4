/*
 * Small UI helpers: short toasts, a network check through InternetUtils, plain-text copy to the
 * clipboard, and bottom navigation label setup.
 */
package com.lannedor.shop.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.widget.Toast;

import com.lannedor.shop.app.RZShopApp;

public class CommonUtils {

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected() {
        // Uses the application instance from RZShopApp, so it needs no caller context; any
        // connected network type counts as connected.
        return InternetUtils.getNetworkState(RZShopApp.getInstance()) != InternetUtils.NETWORK_NONE;
    }

    public static void copyWord(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 底部导航：每项都显示文字，选中时不平移
     */
    public static void disableShiftMode(BottomNavigationView view) {
        // Labels show on every item, and turning off horizontal translation keeps the selected
        // item from shifting.
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
