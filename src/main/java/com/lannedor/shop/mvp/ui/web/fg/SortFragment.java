/*
 * Shows the catalogue page in a ShopWebView inside a SmartRefreshLayout, with a
 * JsAndJavaInteractive bridge exposed as "android". initEventAndData wires the bridge,
 * pull-to-refresh and caching, then loads once. After that, only pulls reload the page. Its fixed
 * URL carries no token. onDestroyView stops, unhooks and destroys the web view before the base
 * class handling.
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

public class SortFragment extends BaseMVPFragment<WebFragmentPresenter> implements WebFragmentContract.View {

    @BindView(R.id.sort_web)
    ShopWebView mSortWeb;
    @BindView(R.id.sort_refresh)
    SmartRefreshLayout mSortRefresh;
    @Inject
    DataManager mDataManager;

    public static SortFragment getInstance(String param1,String param2){
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1",param1);
        bundle.putString("param2",param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (mSortWeb != null) {
            mSortWeb.stopLoading();
            // Removes the bridge registered under "android" in initEventAndData.
            mSortWeb.removeJavascriptInterface("android");
            mSortWeb.removeAllViews();
            mSortWeb.destroy();
            mSortRefresh.removeView(mSortWeb);
        }
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        JsAndJavaInteractive js = new JsAndJavaInteractive((BaseMVPActivity) _mActivity, mSortWeb);
        mSortWeb.addJavascriptInterface(js, "android");

        mSortRefresh.setOnRefreshListener(refreshLayout -> {
            loadWeb();
            // The refresh header closes after a fixed 1000 ms delay, not when the page finishes.
            mSortRefresh.finishRefresh(1000);
        });

        mSortWeb.setUseCache(true);

        loadWeb();
    }

    private void loadWeb() {
        // The page address comes first and the shared site base address second, matching the other
        // fragments' checkCache calls.
        mSortWeb.checkCache("https://www.shop.example/webapp12/catalogue.aspx?top=0",
                "https://www.shop.example/webapp12/");
    }

    @Override
    protected int getLayout() {
        return R.layout.fg_sort;
    }
}
