/*
 * MVP contract for registration, password recovery, password setting and phone binding. The
 * presenter validates the form and sends SMS codes, and the view switches form layouts through its
 * UI methods, starts countDown after a code is sent and reports results through registerSuccess or
 * showErrorDialog.
 */
package com.lannedor.shop.mvp.contract;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

public interface LoginTypeContract {
    interface View extends BaseView {
        void registerSuccess(String msg);

        void bindPhoneUI();

        void countDown();

        void forgetPsdUI();

        void updatePsdUI();

        void setPsdUI();

        void registerUI();

        void showErrorDialog(String msg);

    }

    interface Presenter extends AbstractPresenter<View> {
        void register(String nickname, String phone, String code, String password);

        void findPwd(String phone, String code, String newPassword);

        void bdPhone(String phone, String code);

        void setPsd(String phone, String code, String password);

        /**
         * In LoginTypePresenter, type 1 leads to register, types 2 and 3 to findPwd, type 4 to
         * bdPhone and type 5 to setPsd.
         */
        void checkCommitInfo(int type, String nickName, String phone, String yzm, String pwd1, String pwd2);

        void sendCode(String phone, int type);
    }
}
