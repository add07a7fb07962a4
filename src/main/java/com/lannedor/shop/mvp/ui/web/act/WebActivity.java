/*
 * Hosts the shop's H5 pages in a ShopWebView with pull-to-refresh, a JavaScript bridge named
 * "android" and Weibo sharing. initEventAndData registers the share handler and subscribes to
 * RxBus address and share events. It then wires the web view, appends the user token to URLs on
 * the shop host and loads the page without cache. Results go back to the page through
 * evaluateJavascript calls on rzObj, and share results come back via onNewIntent to the onWbShare
 * callbacks.
 */
package com.lannedor.shop.mvp.ui.web.act;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.event.AddressEvent;
import com.lannedor.shop.event.WbEvent;
import com.lannedor.shop.mvp.contract.WebActivityContract;
import com.lannedor.shop.mvp.presenter.WebActivityPresenter;
import com.lannedor.shop.mvp.ui.web.JsAndJavaInteractive;
import com.lannedor.shop.utils.LogUtil;
import com.lannedor.shop.weight.ShopWebView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import org.json.JSONObject;

import java.io.File;

import javax.inject.Inject;

public class WebActivity extends BaseMVPActivity<WebActivityPresenter> implements WebActivityContract.View, WbShareCallback {
    @BindView(R.id.activity_refresh)
    SmartRefreshLayout mActivityRefresh;
    @BindView(R.id.activity_web)
    ShopWebView mActivityWeb;
    @Inject
    DataManager mDataManager;
    private String mLoadingUrl;
    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.myFrameLayout)
    FrameLayout myframe;
    /**
     * Created in initEventAndData; onNewIntent dereferences it, so it has to exist before a share
     * result arrives.
     */
    public WbShareHandler shareHandler;

    @Override
    protected void onDestroy() {
        if (mActivityWeb != null) {
            mActivityWeb.stopLoading();
            // Removes the bridge under the same name addJavascriptInterface used, before the view
            // is destroyed and detached from the refresh layout.
            mActivityWeb.removeJavascriptInterface("android");
            mActivityWeb.removeAllViews();
            mActivityWeb.destroy();
            mActivityRefresh.removeView(mActivityWeb);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityWeb.onResume();
        // Pages whose URL starts with either fixed prefix are reloaded on every resume; the
        // appended token doesn't change the prefix. Other pages keep their state.
        if (mLoadingUrl.startsWith("https://www.mall.example/webapp12/feedback.aspx") || mLoadingUrl.startsWith("https://www.mall.example/webapp12/myorder.aspx"))
            mActivityWeb.webLoad(mLoadingUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityWeb.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo handler reads the returned intent and reports the outcome through
        // onWbShareSuccess, onWbShareCancel or onWbShareFail on this activity.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    protected void initEventAndData() {
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // Both are disposed with the screen (onDestroy clears mCompositeDisposable).
        mCompositeDisposable.add(RxBus.getDefault().toFlowable(AddressEvent.class).filter(addressEvent -> !isFinishing() && addressEvent != null).subscribe(addressEvent -> {
            LogUtil.e("address", "" + new Gson().toJson(addressEvent.getLocationBean()));
            // The location bean becomes JSON, and JSONObject.quote turns that into a JavaScript
            // string literal, so the page receives a single string argument.
            mActivityWeb.evaluateJavascript("javascript:rzObj.getLocation(" + JSONObject.quote(new Gson().toJson(addressEvent.getLocationBean())) + ")",
                    s -> LogUtil.e("onReceiveValue", "getLocation"));
        }));
        mCompositeDisposable.add(RxBus.getDefault().toFlowable(WbEvent.class).filter(wbEvent -> !isFinishing()).subscribe(wbEvent -> {
            WeiboMultiMessage message = new WeiboMultiMessage();
            message.mediaObject = wbEvent.getWebpageObject();
            shareHandler.shareMessage(message, true);
        }));


        mActivityWeb.parentActivity = this;
        mActivityWeb.myframe = myframe;
        // Page scripts reach JsAndJavaInteractive as window.android, and onDestroy removes it by
        // that name.
        mActivityWeb.addJavascriptInterface(new JsAndJavaInteractive(this, mActivityWeb), "android");
        mActivityWeb.setCallBack(new ShopWebView.CallBack() {
            @Override
            public void upload(File file) {
                mPresenter.uploadImage(mActivity, file);
            }

            @Override
            public void title(String title) {
                // A page whose title equals this fixed error title shows the toolbar with a
                // replacement title; any other title hides the toolbar.
                if ("编译错误".equals(title)) {
                    setToolBar(mToolbarOne, mToolbarTvTitleOne, "网页错误");
                    mToolbarOne.setVisibility(View.VISIBLE);
                } else
                    mToolbarOne.setVisibility(View.GONE);
            }
        });

        mLoadingUrl = getIntent().getStringExtra("app_url");
        // append the token parameters before the fragment, if there is one,
        // for pages served by the shop's own host
        if (isShopHost(mLoadingUrl)) {
            // With token T, ".../a.aspx?id=3#top" becomes ".../a.aspx?id=3&token=T&top=0#top" and
            // ".../a.aspx#top" becomes ".../a.aspx?token=T&top=0#top". The insert goes before the
            // last '#', and without a fragment the parameters go at the end.
            if (mLoadingUrl.contains("?")) {
                if (mLoadingUrl.contains("#")) {
                    StringBuilder stringBuilder = new StringBuilder(mLoadingUrl);
                    mLoadingUrl = stringBuilder.insert(stringBuilder.lastIndexOf("#"), "&".concat(splitStr())).toString();
                } else {
                    mLoadingUrl = mLoadingUrl.concat("&").concat(splitStr());
                }
            } else {
                if (mLoadingUrl.contains("#")) {
                    StringBuilder stringBuilder = new StringBuilder(mLoadingUrl);
                    mLoadingUrl = stringBuilder.insert(stringBuilder.lastIndexOf("#"), "?".concat(splitStr())).toString();
                } else {
                    mLoadingUrl = mLoadingUrl.concat("?").concat(splitStr());
                }
            }
        }

        mActivityWeb.setUseCache(false);
        mActivityWeb.webLoad(mLoadingUrl);
        mActivityRefresh.setOnRefreshListener(refreshlayout -> {
            mActivityWeb.setUseCache(false);
            // Added as a query parameter, so it goes before any fragment and also starts a query.
            String refreshUrl = Uri.parse(mLoadingUrl).buildUpon().appendQueryParameter("refresh", "1").build().toString();
            Log.e("======", refreshUrl);
            // refreshUrl is rebuilt from mLoadingUrl on every pull, so repeated pulls never stack
            // refresh parameters.
            mActivityWeb.webLoad(refreshUrl);
            mActivityRefresh.finishRefresh(1000);
        });
    }

    private String splitStr() {
        // Returns "token=<token>&top=0", where a null or empty token becomes "1", giving
        // "token=1&top=0".
        return "token=".concat(TextUtils.isEmpty(mDataManager.getToken()) ? "1" : mDataManager.getToken()).concat("&top=0");
    }

    private boolean isShopHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Hosts are compared case-insensitively against the host of the shop base URL. A null URL,
        // or one with no host such as a relative path, returns false and gets no token.
        return host != null && host.equalsIgnoreCase(Uri.parse("https://www.mall.example/webapp12/").getHost());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to RZShopApp.sTencent only, and only when it is set.
        if (RZShopApp.sTencent != null) {
            RZShopApp.sTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWbShareSuccess() {
        showTip("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showErrorMsg("分享取消");
    }

    @Override
    public void onWbShareFail() {
        showErrorMsg("分享失败");
    }


    @Override
    public void setH5Image(String url) {
        // Both arguments are quoted as JavaScript strings, and String.valueOf turns null into
        // "null". For example, url "a.jpg" with index 2 runs rzObj.appFileImage("a.jpg","2").
        mActivityWeb.evaluateJavascript("rzObj.appFileImage(" + JSONObject.quote(String.valueOf(url)) + "," + JSONObject.quote(String.valueOf(mDataManager.getJSIndex())) + ")",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String data) {
                        Log.e("--", "-----");
                    }
                });
    }

    @Override
    public void setH5Location(String url) {
        // Uses the same quoting as setH5Image, passing url as the only string argument of
        // rzObj.getLocation.
        mActivityWeb.evaluateJavascript("rzObj.getLocation(" + JSONObject.quote(String.valueOf(url)) + ")",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String data) {
                        Log.e("--", "-----");
                    }
                });
    }

    public void setDownRefresh(Boolean enable) {
        // Load-more, over-scroll drag and pull-to-refresh switch together, so one flag turns all
        // three of the layout's pull gestures on or off.
        mActivityRefresh.setEnableLoadMore(enable);
        mActivityRefresh.setEnableOverScrollDrag(enable);
        mActivityRefresh.setEnableRefresh(enable);
    }
}
