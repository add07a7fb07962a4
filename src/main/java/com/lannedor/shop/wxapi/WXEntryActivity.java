/*
 * Handles results that WeChat sends back to this activity, covering sign-in and sharing. A
 * successful sign-in starts two requests in a chain. The first exchanges the returned auth code
 * for an access token and openid. The second uses those to fetch the user profile, which is posted
 * on RxBus as a WXBindEvent. One progress dialog is shown before the first request and handed to
 * the second, and close dismisses it and finishes the activity when the chain ends or fails. A
 * share result only shows a toast and then finishes.
 */
package com.lannedor.shop.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.bean.third.WXOpenIDBean;
import com.lannedor.shop.core.bean.third.WXResBean;
import com.lannedor.shop.core.bean.third.WXUserBean;
import com.lannedor.shop.event.WXBindEvent;
import com.lannedor.shop.utils.RxUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent to the SDK, which then calls back onReq or onResp on this
        // handler.
        initData();
    }

    private void initData() {
        // 如果没回调onResp，八成是这句没有写
        RZShopApp.sIWXAPI.handleIntent(getIntent(), this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in and share responses are acted on; a response of any other type goes through
        // neither branch, so finish is not called.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//登录回调
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // The Gson round trip copies the SDK response into WXResBean by JSON field name,
                // so the bean's field names must match for getCode to return the auth code.
                getAccessToken(new Gson().fromJson(new Gson().toJson(resp), WXResBean.class));
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享回调
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    //获取accessToken
    private void getAccessToken(WXResBean wxResBean) {
        // Request parameters are stored as key-value pairs on the app instance's map and read back
        // by getArrayMap in the call below; the auth code from WeChat goes in under "code".
        RZShopApp.getInstance().setArrayMap(true, "appid", "YOUR_WECHAT_APP_ID", "secret", "YOUR_WECHAT_APP_SECRET", "code", wxResBean.getCode(), "grant_type", "authorization_code");
        final ProgressDialog loadingDialog = new ProgressDialog(WXEntryActivity.this);
        loadingDialog.setMessage("微信登录中...");
        loadingDialog.show();
        RZShopApp.getAppComponent().getDataManager()
                .accessToken(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<WXOpenIDBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXOpenIDBean wxOpenIDBean) {
                        // The dialog is left showing here and passed on, so the profile request is
                        // the one that closes it.
                        getWXUserInfo(wxOpenIDBean.getAccess_token(), wxOpenIDBean.getOpenid(), loadingDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WXEntryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        close(loadingDialog);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取微信用户信息
    private void getWXUserInfo(String access_token, String openId, final ProgressDialog loadingDialog) {
        // The profile request's parameters are set on the same app map just before it is read,
        // using the token and openid from the first response.
        RZShopApp.getInstance().setArrayMap(true, "access_token", access_token, "openid", openId);
        RZShopApp.getAppComponent().getDataManager().wxUserInfo(RZShopApp.getInstance().getArrayMap())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Observer<WXUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXUserBean wxUserBean) {
                        // Listeners get the openid, unionid, nickname and avatar URL; the dialog
                        // is closed in onComplete rather than here.
                        RxBus.getDefault().post(new WXBindEvent(wxUserBean.getOpenid(), wxUserBean.getUnionid(),
                                wxUserBean.getNickname(), wxUserBean.getHeadimgurl()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WXEntryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        close(loadingDialog);
                    }

                    @Override
                    public void onComplete() {
                        close(loadingDialog);
                    }
                });
    }

    /**
     * Dismisses the dialog before finishing so that it does not outlive its activity's window.
     */
    private void close(ProgressDialog loadingDialog) {
        loadingDialog.dismiss();
        finish();
    }
}
