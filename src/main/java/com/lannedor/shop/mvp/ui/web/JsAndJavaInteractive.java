/*
 * Bridge object whose @JavascriptInterface methods page script can call. Each method does its work
 * inside runOnUiThread, where it starts an activity, shows a dialog, posts an event on RxBus, or
 * calls into the activity or web view. The host activity and web view are fixed at construction
 * and used by every call.
 */
package com.lannedor.shop.mvp.ui.web;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.event.HornEvent;
import com.lannedor.shop.event.MainEvent;
import com.lannedor.shop.mvp.ui.MapActivity;
import com.lannedor.shop.mvp.ui.dialog.ShareDialogFragment;
import com.lannedor.shop.mvp.ui.mine.AddressManagerActivity;
import com.lannedor.shop.mvp.ui.web.act.VideoActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;
import com.lannedor.shop.weight.ShopWebView;

/**
 * 网页调用原生的接口，注入名为 "android"，如 window.android.share(...)。
 * JS 调用在 WebView 的后台线程上，这里都切回 UI 线程执行。
 */
public class JsAndJavaInteractive {
    private BaseMVPActivity mActivity;
    private ShopWebView mWebView;

    public JsAndJavaInteractive(BaseMVPActivity activity, ShopWebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * 拍照/选图上传，结果经 rzObj.appFileImage(url, index) 回给网页
     */
    @JavascriptInterface
    public void takePhoto(int index) {
        mActivity.runOnUiThread(() -> {
            // The index is stored through the app component's DataManager before the picker
            // starts, so it is already in place when the result comes back.
            RZShopApp.getAppComponent().getDataManager().saveJSIndex(String.valueOf(index));
            mWebView.takePhoto();
        });
    }

    /**
     * 地图选点，结果经 AddressEvent -> rzObj.getLocation 回给网页
     */
    @JavascriptInterface
    public void chooseLocation() {
        mActivity.runOnUiThread(() -> mActivity.startActivity(new Intent(mActivity, MapActivity.class)));
    }

    @JavascriptInterface
    public void share(String title, String text, String link, String image) {
        mActivity.runOnUiThread(() -> {
            ShareDialogFragment dialog = ShareDialogFragment.getInstance(title, text);
            // getInstance takes only title and text, so link and image are added to the same
            // arguments bundle afterwards; this needs getInstance to have set that bundle.
            dialog.getArguments().putString("param3", link);
            dialog.getArguments().putString("param4", image);
            dialog.show(mActivity.getSupportFragmentManager(), "share_dialog");
        });
    }

    @JavascriptInterface
    public void playVideo(String url, String title) {
        // The URL and title travel to the video screen as the str_url and title extras.
        mActivity.runOnUiThread(() -> mActivity.startActivity(new Intent(mActivity, VideoActivity.class)
                .putExtra("str_url", url)
                .putExtra("title", title)));
    }

    /**
     * 设置首页城市（MainEvent 0）；city 拼在首页地址的参数里
     */
    @JavascriptInterface
    public void setCity(String city) {
        mActivity.runOnUiThread(() -> {
            MainEvent event = new MainEvent(0);
            event.setCity(city);
            RxBus.getDefault().post(event);
        });
    }

    /**
     * 消息数，显示在首页工具栏的角标上
     */
    @JavascriptInterface
    public void setHornNumber(int number) {
        mActivity.runOnUiThread(() -> RxBus.getDefault().post(new HornEvent(number)));
    }

    @JavascriptInterface
    public void setDownRefresh(boolean enable) {
        mActivity.runOnUiThread(() -> {
            // Only a WebActivity host can toggle pull-to-refresh; in any other host the call does
            // nothing.
            if (mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).setDownRefresh(enable);
            }
        });
    }

    @JavascriptInterface
    public void addressManager() {
        mActivity.runOnUiThread(() -> mActivity.startActivity(new Intent(mActivity, AddressManagerActivity.class)));
    }
}
