/*
 * Base for activities that work with an injected presenter, hooked into the parent's onCreate and
 * onDestroy. The parent's onCreate sets the layout, binds views, then calls onViewCreated. Here
 * that step injects the fields and attaches the presenter, so the presenter is ready before the
 * subclass's initEventAndData runs. On destroy the presenter is detached and any loading dialog
 * closed before the parent clears subscriptions and unbinds views. Its BaseView methods show
 * messages, a single progress dialog and a re-login dialog for token errors, and getResources pins
 * the configuration to defaults.
 */
package com.lannedor.shop.base.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.component.ActivityComponent;
import com.lannedor.shop.dagger.component.DaggerActivityComponent;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.utils.CommonUtils;
import com.lannedor.shop.utils.StatusBarUtil;

import javax.inject.Inject;

/**
 * 描述：Activity基类
 */
public abstract class BaseMVPActivity<T extends AbstractPresenter> extends AbstractSimpleActivity implements BaseView {

    /**
     * Set only by the subclass's initInject; it stays null if the subclass injects nothing, which
     * is why every use checks it.
     */
    @Inject
    protected T mPresenter;
    @Inject
    protected DataManager mDataManager;

    //加载
    private ProgressDialog mProgressDialog;

    /**
     * Runs before super.onDestroy, so the presenter lets go of this view while the bound views and
     * subscriptions still exist.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        hiddenLoading();

        super.onDestroy();
    }

    /**
     * 获取Dagger
     *
     * @return
     */
    protected ActivityComponent getActivityComponent() {
        // Each call builds a new component from the app-wide component plus an ActivityModule
        // holding this activity.
        return DaggerActivityComponent.builder()
                .appComponent(RZShopApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 注入
     */
    protected abstract void initInject();



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by the parent's onCreate after setContentView and view binding, so the status bar and
     * the injected fields are set before initEventAndData.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        StatusBarUtil.darkMode(this);

        initInject();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Showing an error also ends loading, so a failed request does not leave the progress dialog
     * up.
     */
    @Override
    public void showErrorMsg(String msg) {
        CommonUtils.showMessage(this, msg);
        hiddenLoading();
    }

    @Override
    public void showError() {
        hiddenLoading();
    }

    @Override
    public void showLoading() {
        // No dialog is created once the activity is finishing. A dialog still showing
        // is closed first, so no earlier one is left on screen.
        hiddenLoading();
        if (!isFinishing()) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("数据加载中...");
            mProgressDialog.show();
        }
    }

    /**
     * Clearing the field makes repeated calls harmless; onDestroy and showLoading both rely on
     * that.
     */
    @Override
    public void hiddenLoading() {
        if (null != mProgressDialog) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    @Override
    public void showTip(String msg) {
        CommonUtils.showMessage(this, msg);
    }

    @Override
    public void tokenError(String msg) {
        // User data is cleared before the dialog is shown, whatever button is pressed. The answer
        // can come after the screen saved its state, so the dialog is added allowing state loss.
        mDataManager.clearUserData();

        getSupportFragmentManager().beginTransaction().add(ChooseDialogFragment.getInstance(null, null)
                .setMessage(msg)
                .setSingleBtn()
                .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                        //重新登录
                        ActivityController.getInstance().removeAllActivity();
                        // Started from the application context rather than an activity, which
                        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        RZShopApp.getInstance().startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    // Does nothing; the user data was already cleared before the dialog opened.
                    @Override
                    public void cancel() {

                    }
                }), "token_dialog").commitAllowingStateLoss();
    }

    @Override
    public void showDialog(String msg) {

    }

    /**
     * Every lookup overwrites the configuration with Configuration defaults, so a font scale other
     * than 1 set in the system is not applied here.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources puts the default configuration back when the system font scale
        // moves off 1, before the superclass handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
}
