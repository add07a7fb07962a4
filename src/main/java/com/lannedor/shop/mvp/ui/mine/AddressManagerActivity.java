/*
 * Shows the receiver's address list in a RecyclerView inside a pull-to-refresh layout, with an
 * empty view for an empty list and a button that opens AddressActivity. The adapter is given
 * mAddressList itself, so showAddressList changes that list in place and then notifies the
 * adapter. Replacing the list object would leave the adapter showing the old one. A pull to
 * refresh refills the list and ends the refresh straight away.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.mvp.contract.AddressContract;
import com.lannedor.shop.mvp.presenter.AddressPresenter;
import com.lannedor.shop.mvp.ui.mine.recycler.AddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tools.loading.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * class：地址管理
 */
public class AddressManagerActivity extends BaseMVPActivity<AddressPresenter> implements AddressContract.View {


    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.address_rv)
    RecyclerView mAddressRv;
    @BindView(R.id.address_rl)
    SmartRefreshLayout mAddressRl;
    @BindView(R.id.address_lv)
    LoadingLayout mAddressLv;
    @BindView(R.id.public_btn_bottom)
    TextView mPublicBtnBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Created in initEventAndData before the adapter, which receives this same instance and reads
     * from it.
     */
    private List<String> mAddressList;
    private AddressAdapter mAddressAdapter;
    private View mEmptyView;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.receiver_address));
        mPublicBtnBottom.setText(R.string.new_address);
        mAddressList = new ArrayList<>();
        // The refresh is finished right after the fill, because showAddressList fills the list
        // synchronously.
        mAddressRl.setOnRefreshListener(refreshLayout -> {
            showAddressList();
            mAddressRl.finishRefresh();
        });
        mAddressAdapter = new AddressAdapter(R.layout.list_item_address, mAddressList);
        mAddressRv.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated with no parent; the adapter shows it while the list has no
        // entries.
        mEmptyView = View.inflate(this, R.layout.layout_empty, null);
        mAddressAdapter.setEmptyView(mEmptyView);
        mAddressRv.setAdapter(mAddressAdapter);
        // The loading layout starts loading and moves to success after 2000 ms.
        mAddressLv.setState(LoadingLayout.LOADING);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed post can run after the activity has begun to finish. This check
                // skips the state change in that case.
                if (isFinishing()) {
                    return;
                }
                mAddressLv.setState(LoadingLayout.SUCCESS);
            }
        }, 2000);
    }

    @OnClick(R.id.public_btn_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_btn_bottom:
                // The intent carries no "param_type", so AddressActivity reads 0 and opens with
                // its single save bar.
                Intent intent = new Intent(RZShopApp.getInstance(), AddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showAddressList() {
        // Replaces what the list holds with ten entries, "0" to "9".
        mAddressList.clear();
        for (int i = 0; i < 10; i++) {
            mAddressList.add(String.valueOf(i));
        }
        // A full notify is used because the list's old contents were cleared and all its entries
        // changed.
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLocalAddress() {

    }
}
