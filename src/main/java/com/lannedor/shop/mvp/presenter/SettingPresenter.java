/*
 * Checks for a newer app version: checkVersion posts an updata_apk request through the shared
 * RZShopApp parameter map, then compares the server's version code with the installed one. It then
 * tells the view either to offer the download or that no update is needed.
 */
package com.lannedor.shop.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.response.VersionResponse;
import com.lannedor.shop.mvp.contract.SettingContract;
import com.lannedor.shop.utils.ApplyUtil;
import com.lannedor.shop.utils.RxUtils;
import com.lannedor.shop.weight.BaseObserver;
import com.google.gson.Gson;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    DataManager mDataManager;

    @Inject
    SettingPresenter(DataManager manager) {
        mDataManager = manager;
    }

    @Override
    public void checkVersion() {
        // Only the api name is sent; the map is read back two statements later.
        RZShopApp.getInstance().setArrayMap(true,"api","updata_apk");
        mView.showLoading();
        addSubscribe(mDataManager.updataApk(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VersionResponse>(mView){
                    @Override
                    public void onNext(VersionResponse versionResponse) {
                        // Loading is hidden first, so every result path clears it.
                        mView.hiddenLoading();
                        Log.e("onNext: ",new Gson().toJson(versionResponse));
                        super.onNext(versionResponse);
                        if (TextUtils.equals("0", versionResponse.getResultcode())) {
                            try {
                                // versionNameAndCode[0] is shown as the version name and
                                // versionNameAndCode[1] is parsed as the version code.
                                String[] versionNameAndCode = ApplyUtil.getAppVersionName(RZShopApp.getInstance());
                                // Codes are compared as integers: installed "12" and server "13"
                                // give 13 > 12, so versionUpdate gets the apk URL and name; an
                                // equal or lower server code shows the up-to-date dialog with the
                                // installed version name.
                                Integer versionCode = Integer.parseInt(versionNameAndCode[1]);
                                Integer newVersionCode = Integer.parseInt(versionResponse.getData().getCode());
                                if (newVersionCode > versionCode) {
                                    mView.versionUpdate(versionResponse.getData().getApkurl(),versionResponse.getData().getName());
                                } else {
                                    mView.showDialog("当前是最新版本："+"v"+versionNameAndCode[0]+"，无需更新");
                                }
                            } catch (Exception e) {
                                // Any exception while reading or parsing the codes, such as a
                                // non-numeric code, falls back to the up-to-date message without a
                                // version name.
                                mView.showDialog("当前是最新版本，无需更新");
                            }
                        } else {
                            // A non-zero result code shows the server's message as an error.
                            mView.showErrorMsg(versionResponse.getResultmsg());
                        }
                    }
                }));
    }
}
