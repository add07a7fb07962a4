/*
 * Handles the SMS-code account flows for LoginTypeContract.View: registration, password recovery,
 * password setting and phone binding. checkCommitInfo validates the form and sends it to one
 * request method chosen by an int type, and sendCode is called on its own to request the SMS code.
 * Each request fills the shared RZShopApp request map, reads it back for a DataManager call and
 * subscribes a BaseObserver whose onNext hides loading and treats result code "0" as success. Each
 * Disposable goes to addSubscribe.
 */
package com.lannedor.shop.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.response.BaseResponse;
import com.lannedor.shop.core.bean.response.LoginResponse;
import com.lannedor.shop.event.UserEvent;
import com.lannedor.shop.mvp.contract.LoginTypeContract;
import com.lannedor.shop.utils.RegularUtils;
import com.lannedor.shop.utils.RxUtils;
import com.lannedor.shop.weight.BaseObserver;
import com.google.gson.Gson;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class LoginTypePresenter extends BasePresenter<LoginTypeContract.View> implements LoginTypeContract.Presenter {
    DataManager mDataManager;

    @Inject
    LoginTypePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone format, then a non-empty
     * code and two non-empty passwords, then matching passwords, then the nickname. The code and
     * both passwords are required for every type, including type 4, which sends no password.
     * Example: type 4 with a valid phone, code "1234" and an empty pwd1 stops at the
     * incomplete-information message.
     */
    @Override
    public void checkCommitInfo(int type, String nickName, String phone, String yzm, String pwd1, String pwd2) {
        if (!RegularUtils.isMobileNo(phone)) {
            mView.showErrorMsg("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(yzm) || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            mView.showErrorMsg("请输入完整的信息");
            return;
        } else if (!TextUtils.equals(pwd1, pwd2)) {
            mView.showErrorMsg("密码输入不一致");
            return;
        } else if (TextUtils.isEmpty(nickName) && type == 1) {
            mView.showErrorMsg("注册昵称不可为空");
            return;
        }
        // Types 2 and 3 both call findPwd with pwd1, type 4 sends only phone and code to bdPhone,
        // and type 5 calls setPsd. pwd2 is never sent; it is only compared with pwd1.
        switch (type) {
            case 1:
                register(nickName, phone, yzm, pwd1);
                break;
            case 2:
                findPwd(phone, yzm, pwd1);
                break;
            case 3:
                findPwd(phone, yzm, pwd1);
                break;
            case 4:
                bdPhone(phone, yzm);
                break;
            case 5:
                setPsd(phone, yzm, pwd1);
                break;
            // Any other type passes validation but sends no request and shows no message.
            default:
                break;
        }
    }

    /**
     * sendCode checks only the phone, and it shows no loading if the phone is rejected.
     */
    @Override
    public void sendCode(String phone, int type) {
        if (!RegularUtils.isMobileNo(phone)) {
            mView.showErrorMsg("请输入正确的手机号");
            return;
        }
        //转换为服务器的短信类型
        if (type == 3) {
            type = 2;
        } else if (type == 5) {
            type = 3;
        }
        // The type goes into the map as an int after the mapping above, and the map is read back
        // at once by getArrayMap for sendSms.
        RZShopApp.getInstance().setArrayMap(true, "api", "send_sms", "phone", phone, "type", type);
        mView.showLoading();
        Disposable disposable = mDataManager.sendSms(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        Log.e("onNext: ", new Gson().toJson(response));
                        // On success the server message is shown as a tip and countDown starts; a
                        // failed send shows the message as an error and starts no countdown.
                        if (TextUtils.equals("0", response.getResultcode())) {
                            mView.showTip(response.getResultmsg());
                            mView.countDown();
                        } else {
                            mView.showErrorMsg(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * The password is sent to reg as passed in, together with the nickname and the SMS code. On
     * success the token and user are stored just as after a login, and then registerSuccess
     * receives the server message.
     */
    @Override
    public void register(String nickname, String phone, String code, String password) {
        RZShopApp.getInstance().setArrayMap(true, "api", "reg", "deviceid", "JGTS", "DevType", "0",
                "nickname", nickname, "phone", phone, "code", code, "password", password);
        mView.showLoading();
        Disposable disposable = mDataManager.reg(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.<LoginResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginResponse>(mView) {
                    @Override
                    public void onNext(LoginResponse response) {
                        // Here super.onNext runs before hiddenLoading, the reverse of the other
                        // handlers in this class.
                        super.onNext(response);
                        mView.hiddenLoading();
                        Log.e("onNext: ", response.getResultcode());
                        if (TextUtils.equals("0", response.getResultcode())) {
                            mDataManager.saveToken(response.getData().getToken());
                            mDataManager.saveRzShopUser(new Gson().toJson(response.getData().getUser()));
                            mView.registerSuccess(response.getResultmsg());
                        } else {
                            // Failures here go to showErrorDialog rather than showErrorMsg, as
                            // they do in bdPhone, setPsd and findPwd.
                            mView.showErrorDialog(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 绑定手机
     *
     * @param phone
     * @param code
     */
    @Override
    public void bdPhone(String phone, String code) {
        // The token stored in DataManager is sent with the phone and code, so the binding applies
        // to the current session.
        RZShopApp.getInstance().setArrayMap(true, "api", "bd_phone", "token", mDataManager.getToken(), "phone", phone, "code", code);
        mView.showLoading();
        Disposable disposable = mDataManager.bdPhone(RZShopApp.getInstance().getArrayMap()).compose(RxUtils.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        if (TextUtils.equals("0", response.getResultcode())) {
                            // On success a UserEvent is posted on RxBus before the dialog appears,
                            // so RxBus subscribers can reload user data; the event itself carries
                            // nothing.
                            RxBus.getDefault().post(new UserEvent());
                            mView.showDialog(response.getResultmsg());
                        } else {
                            mView.showErrorDialog(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void setPsd(String phone, String code, String password) {
        // The same password fills both password and password2, because checkCommitInfo has already
        // checked that the two entries match.
        RZShopApp.getInstance().setArrayMap(true, "api", "pwd_set", "token", mDataManager.getToken(), "phone", phone, "code", code, "password", password, "password2", password);
        mView.showLoading();
        Disposable disposable = mDataManager.loginsetpwd(RZShopApp.getInstance().getArrayMap()).compose(RxUtils.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        if (TextUtils.equals("0", response.getResultcode())) {
                            //设置密码 可以跟用户刷新
                            RxBus.getDefault().post(new UserEvent());
                            mView.showDialog(response.getResultmsg());
                        } else {
                            mView.showErrorDialog(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void findPwd(String phone, String code, String newPassword) {
        // Unlike bdPhone and setPsd, findPwd sends no token, only the phone, the code and the new
        // password under newpwd.
        RZShopApp.getInstance().setArrayMap(true, "api", "pwd_find", "phone", phone, "code", code, "newpwd", newPassword);
        mView.showLoading();
        Disposable disposable = mDataManager.pwdFind(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.hiddenLoading();
                        super.onNext(response);
                        Log.e("onNext: ", new Gson().toJson(response));
                        if (TextUtils.equals("0", response.getResultcode())) {
                            // Success shows the server message in a dialog and posts no UserEvent.
                            mView.showDialog(response.getResultmsg());
                        } else {
                            mView.showErrorDialog(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);

    }
}
