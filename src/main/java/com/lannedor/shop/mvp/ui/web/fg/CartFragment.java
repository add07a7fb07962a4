/*
 * Shows the cart page in a ShopWebView inside a SmartRefreshLayout, and exposes a
 * JsAndJavaInteractive bridge to page scripts under the name "android". initEventAndData registers
 * the bridge, the pull-to-refresh listener and caching, then makes the first load. loadWeb is the
 * only load path: it runs again on pull and each time the fragment is shown after being hidden.
 * Every load reads the token from the injected DataManager, so initInject must have run first.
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

public class CartFragment extends BaseMVPFragment<WebFragmentPresenter> implements WebFragmentContract.View {

    @BindView(R.id.cart_web)
    ShopWebView mCartWeb;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.cart_refresh)
    SmartRefreshLayout mCartRefresh;

    /**
     * Both strings go into the arguments Bundle under "param1" and "param2", which the system
     * keeps when it recreates the fragment.
     */
    public static CartFragment getInstance(String param1,String param2){
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1",param1);
        bundle.putString("param2",param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (mCartWeb != null) {
            mCartWeb.stopLoading();
            // Drops the bridge that initEventAndData added under the same name before the view is
            // destroyed.
            mCartWeb.removeJavascriptInterface("android");
            mCartWeb.removeAllViews();
            mCartWeb.destroy();
            mCartRefresh.removeView(mCartWeb);
        }
        super.onDestroyView();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // With show/hide switching, this reloads the cart, with the current token, every time it
        // becomes visible again.
        if (!hidden){
            loadWeb();
        }
    }

    @Override
    protected void initEventAndData() {
        JsAndJavaInteractive js = new JsAndJavaInteractive((BaseMVPActivity) _mActivity, mCartWeb);
        mCartWeb.addJavascriptInterface(js, "android");

        mCartRefresh.setOnRefreshListener(refreshLayout -> {
            loadWeb();
            // The header closes after a fixed 1000 ms delay, whether or not the page has finished
            // loading.
            mCartRefresh.finishRefresh(1000);
        });

        mCartWeb.setUseCache(true);

        loadWeb();
    }

    private void loadWeb() {
        // The token is read on each call, so a changed token is used on the next load.
        mCartWeb.webLoad("https://www.shop.example/webapp12/cart.aspx?top=0&token="+mDataManager.getToken());
    }

    @Override
    protected int getLayout() {
        return R.layout.fg_cart;
    }
}
