/*
 * Shows the URL from the "app_url" intent extra in a ShopWebView inside a pull-to-refresh layout,
 * and keeps link navigation inside that view. initEventAndData wires the web view's callbacks:
 * image uploads go to the presenter and page titles fill a visible toolbar. It also installs a
 * WebViewClient that hands phone and chat-scheme links to other apps and blanks the page when the
 * main document fails, then it loads the URL. Resume and pause are forwarded to the web view, and
 * the view is torn down on destroy; setH5Image and setH5Location do nothing here.
 */
package com.lannedor.shop.mvp.ui.web.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.contract.WebActivityContract;
import com.lannedor.shop.mvp.presenter.WebActivityPresenter;
import com.lannedor.shop.weight.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

import javax.inject.Inject;

public class RZWebActivity extends BaseMVPActivity<WebActivityPresenter> implements WebActivityContract.View {
    @BindView(R.id.activity_refresh)
    SmartRefreshLayout mActivityRefresh;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.activity_web)
    ShopWebView mActivityWeb;
    /**
     * Read once from the "app_url" extra and passed unchanged to the first load and to every
     * pull-to-refresh reload.
     */
    private String mLoadingUrl;

    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;

    @Override
    protected void onDestroy() {
        // Stops loading and drops child views before destroy, then detaches the destroyed view
        // from the refresh layout; the null check covers a view that was never bound.
        if (mActivityWeb != null) {
            mActivityWeb.stopLoading();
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
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityWeb.onPause();
    }

    @Override
    protected void initEventAndData() {

        mActivityWeb.setCallBack(new ShopWebView.CallBack() {
            @Override
            public void upload(File file) {
                mPresenter.uploadImage(mActivity, file);
            }

            @Override
            public void title(String title) {
                setToolBar(mToolbarOne, mToolbarTvTitleOne, title);
                mToolbarOne.setVisibility(View.VISIBLE);
            }
        });

        mActivityWeb.setWebViewClient(new WebViewClient() {
            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("zzzzzzzzzzzz", url);
                // tel: links are handed to the system with ACTION_VIEW instead of being loaded,
                // and returning true tells the WebView the URL is already handled.
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    // 构建intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // 启动
                    startActivity(intent);
                    return true;
                }
                // Links with this chat scheme go to whichever app handles them; if starting one
                // throws (for example when no app is installed), a short toast appears and the
                // current page stays.
                if (url.startsWith("mqqwpa://im/chat")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Toast.makeText(RZWebActivity.this, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                    }

                    return true;
                }
                // Every other URL loads in this same view, and returning true keeps the WebView
                // from handling it a second time.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the framework's default newer onReceivedError forwards main-frame
                // errors to this overload, so returning here leaves the overload below as the only
                // handler there; older devices blank the page on any error.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                mActivityWeb.loadDataWithBaseURL("https://www.mall.example/webapp12/", "", "text/html", "utf-8", null);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                super.onReceivedError(view, request, e);
                // Only a failure of the current document replaces the page, because sub-resource
                // errors such as images carry a different URL. The replacement is an empty HTML
                // document with the shop base URL.
                if (TextUtils.equals(request.getUrl().toString(), mActivityWeb.getUrl())) {
                    mActivityWeb.loadDataWithBaseURL("https://www.mall.example/webapp12/", "", "text/html", "utf-8", null);
                }
            }
        });
        mLoadingUrl = getIntent().getStringExtra("app_url");
        // Each pull ends the refresh indicator after 1000 ms and reloads the original URL.
        mActivityRefresh.setOnRefreshListener(refreshlayout -> {
            mActivityRefresh.finishRefresh(1000);
            mActivityWeb.webLoad(mLoadingUrl);
        });
        mActivityWeb.webLoad(mLoadingUrl);
    }


    @Override
    public void setH5Image(String url) {

    }

    @Override
    public void setH5Location(String url) {

    }
}
