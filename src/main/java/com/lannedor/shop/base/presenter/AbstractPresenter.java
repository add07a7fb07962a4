package com.lannedor.shop.base.presenter;

import com.lannedor.shop.base.view.BaseView;

public interface AbstractPresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
