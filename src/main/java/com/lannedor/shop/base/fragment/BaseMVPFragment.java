/*
 * Base for fragments that use an injected presenter tied to the fragment's view. Each time a view
 * is created the subclass injects the fields and the presenter is attached, and each time the view
 * is destroyed it is detached. A single progress dialog is shown and hidden through the BaseView
 * hooks. A token error clears user data and shows a re-login dialog on the host activity.
 */
package com.lannedor.shop.base.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.component.DaggerFragmentComponent;
import com.lannedor.shop.dagger.component.FragmentComponent;
import com.lannedor.shop.dagger.module.FragmentModule;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.utils.CommonUtils;

import javax.inject.Inject;

/**
 * 描述：Fragment基类
 */
public abstract class BaseMVPFragment<T extends AbstractPresenter> extends AbstractSimpleFragment implements BaseView {

    /**
     * Null unless initInject sets it; a new view creation runs initInject again and may replace
     * it.
     */
    @Inject
    protected T mPresenter;

    @Inject
    protected DataManager mDataManager;
    //加载
    private ProgressDialog mProgressDialog;


    /**
     * Injection and attach come before super.onViewCreated, so whatever the parent does there
     * already has the presenter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initInject();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach in onViewCreated, one attach and one detach per view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * 注入
     */
    protected abstract void initInject();

    /**
     * 获取Dagger
     *
     * @return
     */
    public FragmentComponent getFragmentComponent() {
        // Each call builds a new component from the app-wide component and a FragmentModule for
        // this fragment.
        return DaggerFragmentComponent.builder()
                .appComponent(RZShopApp.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * 提示错误信息
     *
     * @param msg
     */
    @Override
    public void showErrorMsg(String msg) {
        // Only while the fragment is added; the loading dialog is left as is, and callers close it
        // with hiddenLoading.
        if (isAdded()) {
            CommonUtils.showMessage(_mActivity, msg);
        }
    }

    @Override
    public void showLoading() {
        // No dialog is created once the host activity is finishing. A dialog still showing
        // is closed first, so no earlier one is left on screen.
        hiddenLoading();
        // getActivity must be non-null here, so this is only called while the fragment is
        // attached.
        if (!getActivity().isFinishing()) {
            mProgressDialog = new ProgressDialog(_mActivity);
            mProgressDialog.setMessage("数据加载中...");
            mProgressDialog.show();
        }
    }

    @Override
    public void hiddenLoading() {
        // Clearing the field makes repeated calls safe to make and lets showLoading call it first.
        if (null != mProgressDialog) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void tokenError(String msg) {
        // User data is cleared before the dialog is shown, whatever button is pressed. The answer
        // can come after the screen saved its state, so the dialog is added allowing state loss.
        mDataManager.clearUserData();

        // getActivity is used without a check, so the fragment must be attached. The dialog is
        // added to the host activity's fragment manager.
        getActivity().getSupportFragmentManager().beginTransaction().add(ChooseDialogFragment.getInstance(null, null)
                .setMessage(msg)
                .setSingleBtn()
                .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                        //重新登录
                        ActivityController.getInstance().removeAllActivity();
                        // Started from the application context, which needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        RZShopApp.getInstance().startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void cancel() {

                    }
                }), "token_dialog").commitAllowingStateLoss();
    }

    /**
     * 提示信息
     *
     * @param msg
     */
    @Override
    public void showTip(String msg) {
        // Skipped when the fragment has no host activity.
        if (null != getActivity()) {
            CommonUtils.showMessage(getActivity(), msg);
        }
    }
}
