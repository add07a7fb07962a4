/*
 * Asks the server for the latest app build and compares its code with the installed version code.
 * The RZShopApp request map holds only the api name, the DataManager call is subscribed with a
 * BaseObserver, and onNext either asks the view to offer the update or shows an up-to-date or
 * error message.
 */
package com.lannedor.shop.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.response.VersionResponse;
import com.lannedor.shop.mvp.contract.MainContract;
import com.lannedor.shop.utils.ApplyUtil;
import com.lannedor.shop.utils.RxUtils;
import com.lannedor.shop.weight.BaseObserver;
import com.google.gson.Gson;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * @名称：MainPresenter
 */

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    DataManager mDataManager;

    @Inject
    MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void checkVersion() {
        RZShopApp.getInstance().setArrayMap(true, "api", "updata_apk");
        mView.showLoading();
        Disposable disposable = mDataManager.updataApk(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.<VersionResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VersionResponse>(mView) {
                    @Override
                    public void onNext(VersionResponse response) {
                        mView.hiddenLoading();
                        Log.e("onNext: ", new Gson().toJson(response));
                        super.onNext(response);
                        if (TextUtils.equals("0", response.getResultcode())) {
                            try {
                                // Index 0 of the result is used as the version name and index 1 as
                                // the version code, which must parse as an integer.
                                String[] versionNameAndCode = ApplyUtil.getAppVersionName(RZShopApp.getInstance());
                                Integer code = Integer.parseInt(versionNameAndCode[1]);
                                Integer lastCode = Integer.parseInt(response.getData().getCode());
                                // Only a strictly higher server code offers the update. Example:
                                // with installed code "12", server code "13" calls versionUpdate
                                // with apkurl and name, while server code "12" or "11" shows the
                                // up-to-date dialog with the installed version name.
                                if (lastCode > code) {
                                    mView.versionUpdate(response.getData().getApkurl(), response.getData().getName());
                                } else {
                                    mView.showDialog("当前是最新版本：v" + versionNameAndCode[0] + "，无需更新");
                                }
                            } catch (Exception e) {//当前是最新版
                                // Any exception while reading or parsing either code, such as a
                                // non-numeric string, counts as no update and shows the dialog
                                // without a version name.
                                mView.showDialog("当前是最新版本，无需更新");
                            }
                        } else {
                            // A non-zero result code skips the version comparison and shows
                            // resultmsg as an error.
                            mView.showErrorMsg(response.getResultmsg());
                        }
                    }
                });
        addSubscribe(disposable);
    }
}
