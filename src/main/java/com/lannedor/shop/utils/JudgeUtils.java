/*
 * Opens WebActivity or RZWebActivity for a given URL; both pass the address under the same extra
 * key, so the receiving screens read it the same way.
 */
package com.lannedor.shop.utils;

import android.content.Context;
import android.content.Intent;

import com.lannedor.shop.mvp.ui.web.act.RZWebActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;

/**
 * 页面跳转：网页地址放在 extra "app_url"
 */
public class JudgeUtils {

    public static void judgeToWeb(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("app_url", url));
    }

    public static void judgeToRzWeb(Context context, String url) {
        context.startActivity(new Intent(context, RZWebActivity.class).putExtra("app_url", url));
    }
}
