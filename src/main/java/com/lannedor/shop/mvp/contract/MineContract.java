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
        void updateUserInfo(String birthday, String address, String headImg, int sex, String nickname, String province, String city, String district, String tel);

        void uploadImage(Context context, File file);

        void getUserHome();

        void getUserInfo();
    }
}
