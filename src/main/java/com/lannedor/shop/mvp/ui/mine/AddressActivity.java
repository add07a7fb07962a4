/*
 * Shows a form for a receiver's address: name, phone, province, city, area, details, postcode and
 * a default flag. At start it reads the integer "param_type" from the launching intent and shows
 * exactly one of two bottom bars. Tapping the province, city or area button runs the same picker
 * task, and its callback writes the chosen names into the three text views. The view fields are
 * filled by the ButterKnife binding, and the presenter is injected in initInject.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.mvp.contract.AddressContract;
import com.lannedor.shop.mvp.presenter.AddressPresenter;
import com.lannedor.shop.utils.AddressPickTask;
import com.utils.picker.entity.City;
import com.utils.picker.entity.County;
import com.utils.picker.entity.Province;

/**
 * class：地址
 */
public class AddressActivity extends BaseMVPActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.address_et_receiver)
    EditText mAddressEtReceiver;
    @BindView(R.id.mine_et_tel)
    EditText mMineEtTel;
    @BindView(R.id.address_tv_province)
    TextView mAddressTvProvince;
    @BindView(R.id.address_tv_city)
    TextView mAddressTvCity;
    @BindView(R.id.address_tv_area)
    TextView mAddressTvArea;
    @BindView(R.id.address_et_details)
    EditText mAddressEtDetails;
    @BindView(R.id.address_et_postcode)
    EditText mAddressEtPostcode;
    @BindView(R.id.address_cb_default)
    CheckBox mAddressCbDefault;
    @BindView(R.id.public_btn_bottom)
    TextView mPublicBtnBottom;
    @BindView(R.id.public_bottom)
    RelativeLayout mPublicBottom;
    @BindView(R.id.add_bottom)
    LinearLayout mAddBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Set once in initEventAndData from the intent. It is 0 when the intent has no "param_type" or
     * passes 0, and that value selects the public bottom bar.
     */
    private int mType;
    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("param_type", 0);
        setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.receiver_address));
        mPublicBtnBottom.setText(R.string.save_info);
        // Exactly one bar stays visible. For example, param_type 1 hides public_bottom and shows
        // add_bottom, while a missing extra reads as 0 and does the reverse.
        if (mType != 0) {
            mPublicBottom.setVisibility(View.GONE);
            mAddBottom.setVisibility(View.VISIBLE);
        } else {
            mPublicBottom.setVisibility(View.VISIBLE);
            mAddBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddressList() {

    }

    @Override
    public void showLocalAddress() {
        // A new task and callback are built on every tap, so each pick runs on its own and does
        // not reuse an earlier task.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // Only a tip is shown here; the three text views keep whatever they held before.
                showTip("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The county may come back null. In that case the area view is cleared so a name
                // from an earlier pick does not stay next to a new province and city.
                if (county == null) {
                    mAddressTvProvince.setText(province.getAreaName());
                    mAddressTvCity.setText(city.getAreaName());
                    mAddressTvArea.setText("");
                } else {
                    mAddressTvProvince.setText(province.getAreaName());
                    mAddressTvCity.setText(city.getAreaName());
                    mAddressTvArea.setText(county.getAreaName());
                }
            }
        });
        // Starts the task with three fixed place names as its arguments.
        task.execute("福建", "福州", "晋安");
    }

    @OnClick({R.id.address_btn_area, R.id.address_btn_city, R.id.address_btn_province, R.id.del_btn_bottom, R.id.public_btn_bottom, R.id.add_btn_bottom})
    public void onViewClicked(View view) {
        // All three area buttons lead to the same picker, so tapping any one of them can change
        // all three text fields at once.
        switch (view.getId()) {
            case R.id.address_btn_area:
                showLocalAddress();
                break;
            case R.id.address_btn_city:
                showLocalAddress();
                break;
            case R.id.address_btn_province:
                showLocalAddress();
                break;
            case R.id.add_btn_bottom:
                break;
            case R.id.del_btn_bottom:
                break;
            case R.id.public_btn_bottom:
                break;
        }
    }
}
