/*
 * Shows the settings screen for the current user. It fills the version label once, and on every
 * resume it refreshes the account-dependent password button, the avatar and the nickname from
 * DataManager. Taps either open other screens or go to the presenter. A version update is offered
 * through the versionUpdate callback, which downloads with a progress dialog only after the
 * storage permission is granted and the user confirms. Logging out clears stored user data, closes
 * all tracked activities and opens the login screen.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.Constants;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.version.VersionUpdateConfig;
import com.lannedor.shop.mvp.contract.SettingContract;
import com.lannedor.shop.mvp.presenter.SettingPresenter;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.login.UpdatePsdActivity;
import com.lannedor.shop.utils.ApplyUtil;
import com.lannedor.shop.utils.glide.GlideUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class SettingActivity extends BaseMVPActivity<SettingPresenter> implements SettingContract.View {


    /**
     * Filled by initInject() through the activity component, and null until that has run.
     */
    @Inject
    DataManager mDataManager;

    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.setting_iv_thumb)
    ImageView mSettingIvThumb;
    @BindView(R.id.setting_tv_nickname)
    TextView mSettingTvNickname;
    @BindView(R.id.setting_btn_psd)
    TextView mSettingBtnPsd;
    @BindView(R.id.setting_btn_version)
    TextView mSettingBtnVersion;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.setting));
        // Any exception while reading the version name falls back to showing 1.0.0, including an
        // empty result array.
        try {
            mSettingBtnVersion.setText(String.format(getString(R.string.version_info), ApplyUtil.getAppVersionName(this)[0]));
        } catch (Exception e) {
            mSettingBtnVersion.setText(String.format(getString(R.string.version_info), "1.0.0"));
        }
    }

    @Override
    protected void onResume() {
        // User data is read here rather than once at start, so changes made on screens opened from
        // here, such as setting a password or editing the profile, show when the user returns.
        super.onResume();
        // With no stored account, the password entry is hidden. Otherwise an "ispwd" value of
        // exactly "0" offers setting a password, and any other value, null included, offers
        // changing it.
        if (TextUtils.isEmpty(mDataManager.getRzShopUser("account"))) {
            mSettingBtnPsd.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("0", mDataManager.getRzShopUser("ispwd"))) {
                mSettingBtnPsd.setVisibility(View.VISIBLE);
                mSettingBtnPsd.setText("设置密码");
            } else {
                mSettingBtnPsd.setVisibility(View.VISIBLE);
                mSettingBtnPsd.setText(R.string.update_password);
            }
        }
        GlideUtils.loadCircleImage(this, mDataManager.getRzShopUser("headimg"), mSettingIvThumb, R.drawable.rz_default, R.drawable.rz_default);
        mSettingTvNickname.setText(mDataManager.getRzShopUser("nickname"));
    }

    /**
     * One handler serves six views, told apart by id. The password case repeats the "ispwd" test
     * from onResume so that the label shown and the screen opened agree.
     */
    @OnClick({R.id.setting_btn_tel, R.id.setting_btn_psd, R.id.setting_btn_info, R.id.setting_btn_gestures, R.id.setting_btn_version, R.id.public_btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_btn_tel:
                if (TextUtils.isEmpty(mDataManager.getRzShopUser("account"))) {
                    startActivity(new Intent(RZShopApp.getInstance(), BindPhoneActivity.class));
                } else {
                    // The phone screen gets param5 set to true only when an account is already
                    // stored; without one, the extra is absent.
                    startActivity(new Intent(RZShopApp.getInstance(), BindPhoneActivity.class).putExtra("param5", true));
                }
                break;
            case R.id.setting_btn_psd:
                if (TextUtils.equals("0", mDataManager.getRzShopUser("ispwd"))) {
                    // param_type 5 matches the set-password label and 3 matches the
                    // change-password label.
                    startActivity(new Intent(RZShopApp.getInstance(), UpdatePsdActivity.class).putExtra("param_type", 5));
                } else {
                    startActivity(new Intent(RZShopApp.getInstance(), UpdatePsdActivity.class).putExtra("param_type", 3));
                }
                break;
            case R.id.setting_btn_info:
                startActivity(new Intent(RZShopApp.getInstance(), MineActivity.class));
                break;
            case R.id.setting_btn_gestures:
                startActivity(new Intent(RZShopApp.getInstance(), GesturesManagerActivity.class));
                break;
            case R.id.setting_btn_version:
                // This only starts the check; nothing is shown from this branch itself.
                mPresenter.checkVersion();
                break;
            case R.id.public_btn_bottom:
                ChooseDialogFragment.getInstance(null, null).setMessage("退出登录将清除所有用户信息，是否确认退出登录？").setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                        // User data is cleared before the activity stack is torn down and the
                        // login screen is started, so nothing opened afterwards can still read the
                        // old user.
                        mDataManager.clearUserData();
                        ActivityController.getInstance().removeAllActivity();
                        startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class));
                    }

                    @Override
                    public void cancel() {
                    }
                }).show(getSupportFragmentManager(), "choose_dialog");
                break;
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showDialog(String msg) {
        // A single-button dialog with no listener, so it only informs the user.
        ChooseDialogFragment.getInstance(null, null).setMessage(msg).setSingleBtn().show(this.getSupportFragmentManager(), "choose_dialog");
    }

    @Override
    public void versionUpdate(String url, String version) {
        // The update dialog appears only after WRITE_EXTERNAL_STORAGE is granted, because the
        // package is saved under Constants.DOWNLOAD_DIR. If permission is refused, the user is
        // asked to enable it and nothing is downloaded.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ChooseDialogFragment.getInstance(null, null).setMessage("是否要更新到最新版本v" + version).setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                        update(url);
                    }

                    @Override
                    public void cancel() {
                    }
                }).show(getSupportFragmentManager(), "version_dialog");
            } else {
                showErrorMsg("请打开读写权限");
            }
        });
    }

    /**
     * Shows a cancelable horizontal progress dialog whose counter reads in kb, then hands it to
     * the download config together with the url, notification title and save directory.
     * startDownLoad() comes last so every setting is in place before it begins.
     */
    final void update(String url) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("版本升级");
        dialog.setMessage("正在下载安装包，请稍后");
        dialog.setProgressNumberFormat("%1d kb/%2d kb");
        dialog.show();
        VersionUpdateConfig.getInstance().setContext(this).setDownLoadUrl(url).setNotificationTitle("新版本下载中").setFileSavePath(Constants.DOWNLOAD_DIR).setDialogProgressbar(dialog).startDownLoad();
    }


}
