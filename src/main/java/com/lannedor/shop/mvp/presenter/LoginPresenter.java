/*
 * Runs phone login and third-party OAuth login for LoginContract.View. Each call fills the shared
 * request map on RZShopApp and reads it back for the matching DataManager request. The response
 * goes to a BaseObserver whose onNext hides loading and treats result code "0" as success, in
 * which case the token and the Gson-serialized user are saved before the view is told. Each
 * Disposable is passed to addSubscribe.
 */
package com.lannedor.shop.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.response.LoginResponse;
import com.lannedor.shop.mvp.contract.LoginContract;
import com.lannedor.shop.utils.RegularUtils;
import com.lannedor.shop.utils.RxUtils;
import com.lannedor.shop.utils.encode.EncryptTool;
import com.lannedor.shop.weight.BaseObserver;
import com.google.gson.Gson;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    DataManager mDataManager;

    @Inject
    LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void login(final String tel, final String psd) {
        // Checks stop at the first failure, so an invalid phone is reported before an empty
        // password, and in both cases no loading is shown and no request is sent.
        if (!RegularUtils.isMobileNo(tel)) {
            mView.showErrorMsg("手机号码不正确");
            return;
        } else if (TextUtils.isEmpty(psd)) {
            mView.showErrorMsg("请输入密码");
            return;
        }
        mView.showLoading();
        // The password goes into the request only as EncryptTool's MD5 string. The map must be set
        // here because the next statement reads it back through getArrayMap.
        RZShopApp.getInstance().setArrayMap(true, "api", "login", "deviceid", "JGTS", "DevType", "0",
                "phone", tel, "password", EncryptTool.encryptMD5ToString(psd));
        Disposable disposable = mDataManager.loginPhone(RZShopApp.getInstance().getArrayMap()).compose(RxUtils.<LoginResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginResponse>(mView) {
                    @Override
                    public void onNext(LoginResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        // TextUtils.equals is null-safe, so a missing result code goes to the
                        // error branch just like any non-zero code.
                        if (TextUtils.equals("0", response.getResultcode())) {
                            Gson gson = new Gson();
                            // Token and user are stored before the view callback, so anything the
                            // callback reads from DataManager already sees the new session.
                            mDataManager.saveToken(response.getData().getToken());
                            mDataManager.saveRzShopUser(gson.toJson(response.getData().getUser()));
                            // The view gets back the plain password as entered, not its MD5
                            // string.
                            mView.loginSuccess(tel, psd);
                        } else {
                            mView.showErrorMsg(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * Unlike login, oauth runs no input checks, and platform, openId, headImg and nickname go into
     * the request map as received.
     */
    @Override
    public void oauth(String platform, String openId, String headImg, String nickname) {
        mView.showLoading();
        RZShopApp.getInstance().setArrayMap(true, "api", "oauth", "deviceid", "JGTS", "DevType", "0", "platform", platform,
                "openid", openId, "headimg", headImg, "nickname", nickname);
        Disposable disposable = mDataManager.oauth(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.<LoginResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginResponse>(mView) {

                    @Override
                    public void onNext(LoginResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        // Success handling is the same as in login: a "0" result saves the token
                        // and the serialized user and then calls oauthSuccess, and any other code
                        // shows resultmsg.
                        if (TextUtils.equals("0", response.getResultcode())) {
                            Gson gson = new Gson();
                            Log.e("onNext: ", response.getResultcode());
                            mDataManager.saveToken(response.getData().getToken());
                            mDataManager.saveRzShopUser(gson.toJson(response.getData().getUser()));
                            mView.oauthSuccess();
                        } else {
                            mView.showErrorMsg(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }

}
