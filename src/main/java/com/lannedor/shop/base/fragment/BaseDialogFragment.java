/*
 * Base for dialog fragments that use an injected presenter. In onCreate the subclass injects the
 * fields and the presenter is attached; in onDestroyView it is detached. Messages go through the
 * host activity only while the fragment has one. The loading and error hooks do nothing here. A
 * token error clears user data and shows a re-login dialog on the host activity.
 */
package com.lannedor.shop.base.fragment;

import android.content.Intent;
import android.os.Bundle;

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
 * 描述：Dialog基类
 */
public abstract class BaseDialogFragment<T extends AbstractPresenter> extends AbstractSimpleDialogFragment implements BaseView {

    /**
     * Null unless the subclass's initInject sets it; attach and detach both check for that.
     */
    @Inject
    protected T mPresenter;
    /**
     * Package-private, not protected, which the injector in this package can still write.
     */
    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs once per onCreate, before any view exists.
        initInject();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Detaches before super.onDestroyView, while the view is still in place.
     */
    @Override
    public void onDestroyView() {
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
        // getActivity is null once the fragment is detached; the message is then dropped.
        if (null != getActivity()) {
            CommonUtils.showMessage(getActivity(), msg);
        }
    }

    /**
     * 提示信息
     *
     * @param msg
     */
    @Override
    public void showTip(String msg) {
        if (null != getActivity()) {
            CommonUtils.showMessage(getActivity(), msg);
        }
    }

    /**
     * Empty, so presenter calls to show or hide loading have no effect in a dialog fragment.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hiddenLoading() {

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

        // Needs an attached fragment, since getActivity is called without a check. The dialog goes
        // into the host activity's fragment manager, so it does not depend on this fragment
        // staying open.
        getActivity().getSupportFragmentManager().beginTransaction().add(ChooseDialogFragment.getInstance(null, null)
                .setMessage(msg)
                .setSingleBtn()
                .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                        //重新登录
                        ActivityController.getInstance().removeAllActivity();
                        // The application context can only start an activity with
                        // FLAG_ACTIVITY_NEW_TASK.
                        RZShopApp.getInstance().startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void cancel() {

                    }
                }), "token_dialog").commitAllowingStateLoss();
    }
}
