/*
 * MVP contract for login: Presenter.login and Presenter.oauth start the requests, and the view is
 * called back with loginSuccess, which receives the entered phone and password, or with
 * oauthSuccess.
 */
package com.lannedor.shop.mvp.contract;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(String tel, String pwd);

        void oauthSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {
        void login(String tel, String pwd);

        void oauth(String platform, String openId, String headImg, String nickname);
    }
}
