package com.lannedor.shop.base.view;

public interface BaseView {
    void showErrorMsg(String msg);

    void showError();

    void showLoading();

    void hiddenLoading();

    void showTip(String msg);

    void tokenError(String msg);

    void showDialog(String msg);
}
