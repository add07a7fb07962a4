/*
 * Version-check contract with the same shape as MainContract: checkVersion on the presenter and
 * versionUpdate, with URL and version name, on the view.
 */
package com.lannedor.shop.mvp.contract;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

/**
 * @名称：SettingContract
 */

public interface SettingContract {
    interface View extends BaseView {
        void versionUpdate(String apkurl, String versionName);
    }

    interface Presenter extends AbstractPresenter<View> {
        void checkVersion();
    }
}
