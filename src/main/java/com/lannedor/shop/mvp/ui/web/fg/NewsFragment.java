/*
 * Shows the news page in a ShopWebView inside a SmartRefreshLayout, with a JsAndJavaInteractive
 * bridge exposed as "android". initEventAndData wires the bridge, pull-to-refresh and caching,
 * then loads once. Later loads come only from pulls, since there is no reload on show. The URL is
 * fixed and carries no token. onDestroyView stops, unhooks and destroys the web view before the
 * base class handling.
 */
package com.lannedor.shop.mvp.ui.web.fg;

import android.os.Bundle;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.base.fragment.BaseMVPFragment;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.mvp.contract.WebFragmentContract;
import com.lannedor.shop.mvp.presenter.WebFragmentPresenter;
import com.lannedor.shop.mvp.ui.web.JsAndJavaInteractive;
import com.lannedor.shop.weight.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class NewsFragment extends BaseMVPFragment<WebFragmentPresenter> implements WebFragmentContract.View {

    @BindView(R.id.news_web)
    ShopWebView mNewsWeb;
    @BindView(R.id.news_refresh)
    SmartRefreshLayout mNewsRefresh;
    @Inject
    DataManager mDataManager;

    public static NewsFragment getInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (mNewsWeb != null) {
            mNewsWeb.stopLoading();
            // Removes the bridge under the same name used in initEventAndData.
            mNewsWeb.removeJavascriptInterface("android");
            mNewsWeb.removeAllViews();
            mNewsWeb.destroy();
            mNewsRefresh.removeView(mNewsWeb);
        }
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        JsAndJavaInteractive js = new JsAndJavaInteractive((BaseMVPActivity) _mActivity, mNewsWeb);
        mNewsWeb.addJavascriptInterface(js, "android");

        mNewsRefresh.setOnRefreshListener(refreshLayout -> {
            loadWeb();
            // The header closes after a fixed 1000 ms delay, independent of page load progress.
            mNewsRefresh.finishRefresh(1000);
        });

        mNewsWeb.setUseCache(true);

        loadWeb();
    }

    private void loadWeb() {
        // The first argument is the page address and the second the site base address, the same
        // base the other fragments pass to checkCache.
        mNewsWeb.checkCache("https://www.shop.example/webapp12/toutiao.aspx?top=0",
                "https://www.shop.example/webapp12/");
    }

    @Override
    protected int getLayout() {
        return R.layout.fg_news;
    }
}
