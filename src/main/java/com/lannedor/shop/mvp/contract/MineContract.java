/*
 * MVP contract for a user profile screen. The presenter loads home data and user info, uploads an
 * image file and sends an edited profile, and the view receives UserHomeBean data through
 * setNumber, resets its fields and opens the photo, sex and birthday pickers.
 */
package com.lannedor.shop.mvp.contract;

import android.content.Context;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;
import com.lannedor.shop.core.bean.UserHomeBean;

import java.io.File;

/**
 * @名称：MineContract
 */

public interface MineContract {
    interface View extends BaseView {
        void resetUserInfo();

        void setNumber(UserHomeBean data);

        void takePhoto();

        void setSexPick();

        void setBirthdayPick();

        void showThumbCache(String thumbPath);
    }

    interface Presenter extends AbstractPresenter<View> {
        /**
         * Sex is passed as an int, and every other profile field, birthday included, is passed as
         * a String.
         */
        void updateUserInfo(String headImg, String nickname, String name, int sex, String phone, String tel, String email, String qq, String birthday);

        void uploadImage(Context context, File file);

        void getUserHome();

        void getUserInfo();
    }
}
