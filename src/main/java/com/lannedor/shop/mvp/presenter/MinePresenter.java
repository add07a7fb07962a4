/*
 * Drives the user's profile screen: it loads the user record and token, checks and submits profile
 * edits, uploads an image, and loads home data. Each network call goes through DataManager with
 * RxUtils scheduling and is registered via addSubscribe. Results arrive in BaseObserver.onNext,
 * and a result code of "0" is what triggers saving or view updates. Two requests build their
 * parameters in an application-wide map held by RZShopApp, so that map is filled and read back
 * straight away.
 */
package com.lannedor.shop.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.response.UpdateInfoResponse;
import com.lannedor.shop.core.bean.response.UserHomeResponse;
import com.lannedor.shop.core.bean.response.UserResponse;
import com.lannedor.shop.core.http.upload.UpFileAsyncTask;
import com.lannedor.shop.core.http.upload.UpProgressUpdate;
import com.lannedor.shop.mvp.contract.MineContract;
import com.lannedor.shop.utils.RegularUtils;
import com.lannedor.shop.utils.RxUtils;
import com.lannedor.shop.weight.BaseObserver;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Injected through the constructor; it supplies the token, the network calls and local storage
     * for the user record.
     */
    DataManager mDataManager;

    @Inject
    MinePresenter(DataManager manager) {
        mDataManager = manager;
    }

    /**
     * Requests user_info with the stored token; on success it overwrites the saved user JSON and
     * the saved token with the server copies, then asks the view to redraw.
     */
    @Override
    public void getUserInfo() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("api","user_info");
        map.put("token",mDataManager.getToken());
        addSubscribe(mDataManager.userInfo(map)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserResponse>(mView) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        super.onNext(userResponse);
                        if (TextUtils.equals("0", userResponse.getResultcode())) {
                            // Gson serialises only the nested user object; the token is stored on
                            // its own on the next line.
                            mDataManager.saveRzShopUser(new Gson().toJson(userResponse.getData().getUser()));
                            mDataManager.saveToken(userResponse.getData().getToken());
                            mView.resetUserInfo();
                        }
                    }
                }));
    }

    /**
     * Checks phone and email locally, then sends every field in one user_update request; an empty
     * phone or email skips its check and is still put into the request map.
     */
    @Override
    public void updateUserInfo(String headImg, final String nickname, String name, int sex, final String phone, String tel, String email, String qq, String birthday) {
        if (!TextUtils.isEmpty(phone)){
            // A non-empty phone that fails RegularUtils.isMobileNo ends the method before any
            // loading indicator or request.
            if (!RegularUtils.isMobileNo(phone)){
                mView.showErrorMsg("手机号码不正确");
                return;
            }
        }
        if (!TextUtils.isEmpty(email)){
            if (!RegularUtils.email(email)){
                mView.showErrorMsg("邮箱号码不正确");
                return;
            }
        }
        // The parameters go into the map held by the RZShopApp singleton and are read back two
        // statements later, so nothing may refill that map in between.
        RZShopApp.getInstance().setArrayMap(true,"api", "user_update", "token", mDataManager.getToken(),
                "name",name,"headimg",headImg,"nickname",nickname,"sex",sex,"phone",phone,"tel",tel,"email",email,"qq",qq,"birthday",birthday);
        mView.showLoading();
        addSubscribe(mDataManager.userUpdate(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UpdateInfoResponse>(mView) {
                    @Override
                    public void onNext(UpdateInfoResponse updateInfoResponse) {
                        // Loading is hidden before the result code is checked, so the success and
                        // failure branches both clear it.
                        mView.hiddenLoading();
                        super.onNext(updateInfoResponse);
                        if (TextUtils.equals("0", updateInfoResponse.getResultcode())) {
                            // Success replaces the stored token and user with those returned by
                            // the update, then shows the server's message in a dialog.
                            mDataManager.saveToken(updateInfoResponse.getData().getToken());
                            mDataManager.saveRzShopUser(new Gson().toJson(updateInfoResponse.getData().getUser()));
                            mView.showDialog(updateInfoResponse.getResultmsg());
                        } else {
                            mView.showErrorMsg(updateInfoResponse.getResultmsg());
                        }
                    }
                }));
    }


    /**
     * 上传图片
     *
     * @param file
     */
    @Override
    public void uploadImage(Context mContext, File file) {
        // Sends the file with UpFileAsyncTask to a fixed upload_img endpoint; the callbacks show
        // loading on begin, and hide it on success or error.
        UpFileAsyncTask tk = new UpFileAsyncTask(new UpProgressUpdate() {
            @Override
            public void begin() {
                mView.showLoading();
            }

            @Override
            public void success(String msg, boolean b) {
                Log.i("success: ", msg + "");
                mView.hiddenLoading();
                // The string from the upload task goes to showThumbCache unchanged.
                mView.showThumbCache(msg);
            }

            @Override
            public void error(String error) {
                mView.hiddenLoading();
                Log.i("error: ", error);
                mView.showErrorMsg(error);
            }
        }, "https://www.upload.example/ifs/interface.ashx?api=upload_img");
        // Starts the task with the file as its only argument.
        tk.execute(file);
    }

    @Override
    public void getUserHome() {
        // Sends just the api name and token, again through the shared RZShopApp map.
        RZShopApp.getInstance().setArrayMap(true,"api", "user_home", "token", mDataManager.getToken());
        addSubscribe(mDataManager.userHome(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<UserHomeResponse>(mView) {
                    @Override
                    public void onNext(UserHomeResponse userHomeResponse) {
                        super.onNext(userHomeResponse);
                        Log.e("onNext: ",new Gson().toJson(userHomeResponse));
                        if (TextUtils.equals("0", userHomeResponse.getResultcode())) {
                            // Only a "0" result passes the response data to setNumber; other codes
                            // leave the view as it was.
                            mView.setNumber(userHomeResponse.getData());
                        }
                    }
                }));
    }
}
