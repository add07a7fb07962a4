/*
 * Shows the home page in a ShopWebView inside a SmartRefreshLayout, with a JsAndJavaInteractive
 * bridge named "android". Each load goes through loadWeb, which adds a query string and the
 * DataManager token to the page path and passes it to checkCache. The city text is appended as an
 * extra query pair. Outside code sets newCity, and onStart reloads when it differs from oldCity.
 * Pull-to-refresh adds refresh=1 and keeps the last city.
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

public class HomeFragment extends BaseMVPFragment<WebFragmentPresenter> implements WebFragmentContract.View {

    @BindView(R.id.home_web)
    ShopWebView mHomeWeb;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout mHomeRefresh;
    @Inject
    DataManager mDataManager;

    /**
     * Public and not assigned here; onStart compares it with oldCity and ignores null or empty
     * values.
     */
    public String newCity;
    /**
     * Starts empty, so the first non-empty newCity counts as a change.
     */
    public String oldCity = "";
    public String thistoken="";


    public static HomeFragment getInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reload the home page when a different city has been set
        if (newCity != null && !oldCity.equals(newCity) && newCity.length() > 0) {
            // Recorded before loading so later onStart calls with the same city don't reload; e.g.
            // newCity "city=12" loads "?top=0&city=12" once.
            oldCity = newCity;
            loadWeb("?top=0&" + oldCity);
        }
    }

    @Override
    public void onDestroyView() {
        if (mHomeWeb != null) {
            mHomeWeb.stopLoading();
            mHomeWeb.removeJavascriptInterface("android");
            mHomeWeb.removeAllViews();
            mHomeWeb.destroy();
            mHomeRefresh.removeView(mHomeWeb);
        }
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        JsAndJavaInteractive js = new JsAndJavaInteractive((BaseMVPActivity) _mActivity, mHomeWeb);
        mHomeWeb.addJavascriptInterface(js, "android");

        mHomeRefresh.setOnRefreshListener(refreshLayout -> {
            // Keeps the city from the last onStart load, or leaves it off if none was set.
            if (oldCity.length() > 0) {
                loadWeb("?top=0&refresh=1&" + oldCity);
            }else {
                loadWeb("?top=0&refresh=1");
            }
            mHomeRefresh.finishRefresh(1000);
        });
        mHomeWeb.setUseCache(true);
        loadWeb("?top=0");


    }

    private void loadWeb(String arg) {
        // arg must start with "?", since it follows the page path directly; "?top=0" gives the
        // path, "?top=0&token=" and the token. The second argument is the site base address.
        mHomeWeb.checkCache("https://www.shop.example/webapp12/index.aspx" + arg + "&token=" + mDataManager.getToken(),
                "https://www.shop.example/webapp12/");
    }

    @Override
    protected int getLayout() {
        return R.layout.fg_home;
    }
}
