/*
 * MVP contract whose presenter uploads a File using a Context, while the view receives a provider
 * string through setH5Location and an image URL through setH5Image.
 */
package com.lannedor.shop.mvp.contract;

import android.content.Context;

import com.lannedor.shop.base.presenter.AbstractPresenter;
import com.lannedor.shop.base.view.BaseView;

import java.io.File;

/**
 * @名称：WebActivityContract
 */

public interface WebActivityContract {
    interface View extends BaseView {

        void setH5Location(String provider);

        void setH5Image(String imageUrl);
    }
//示范例子
    interface Presenter extends AbstractPresenter<View> {

        void uploadImage(Context myContext, File file);

    }
}
