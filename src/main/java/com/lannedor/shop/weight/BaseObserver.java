/*
 * Shared subscriber for API calls: onNext reports the token-failure result code to the view, and
 * onError prints the stack trace, hides the loading indicator and shows a generic failure message;
 * completion does nothing.
 */
package com.lannedor.shop.weight;

import android.text.TextUtils;

import com.lannedor.shop.base.view.BaseView;
import com.lannedor.shop.core.bean.response.BaseResponse;

import io.reactivex.observers.ResourceObserver;

/**
 * 接口订阅者：token 失效的结果码交给 view.tokenError，请求失败提示错误。
 * 子类在 onNext 里先调 super.onNext，再按结果码 "0"（成功）处理。
 */
public abstract class BaseObserver<T extends BaseResponse> extends ResourceObserver<T> {
    /**
     * 服务器表示 token 失效的结果码
     */
    public static final String TOKEN_ERROR = "-2";
    private BaseView mView;

    public BaseObserver(BaseView view) {
        mView = view;
    }

    @Override
    public void onNext(T response) {
        // TextUtils.equals accepts a null result code; all other codes pass through untouched for
        // the subclass to handle.
        if (TextUtils.equals(TOKEN_ERROR, response.getResultcode())) {
            mView.tokenError(response.getResultmsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        mView.hiddenLoading();
        mView.showErrorMsg("数据请求失败");
    }

    @Override
    public void onComplete() {
    }
}
