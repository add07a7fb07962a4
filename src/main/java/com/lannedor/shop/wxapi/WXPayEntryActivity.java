/*
 * Receives WeChat Pay results. The app id is registered with the shared API, and both the
 * launching intent and any later intent are passed to the SDK. A response opens the pay-fail or
 * pay-success web page, removes the top activity through ActivityController, and finishes.
 */
package com.lannedor.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannedor.shop.app.HtmlParams;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.utils.JudgeUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RZShopApp.sIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one, then lets the SDK parse
        // it.
        setIntent(intent);
        RZShopApp.sIWXAPI.handleIntent(intent, this);
    }

    private void initData() {
        RZShopApp.sIWXAPI.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any code other than OK, including a user cancel, leads to the fail page.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {//发起失败
            JudgeUtils.judgeToWeb(this, HtmlParams.PAY_FAIL);
            ActivityController.getInstance().removeTopActivity();
        } else {//发起成功
            JudgeUtils.judgeToWeb(this, HtmlParams.PAY_SUCCESS);
            ActivityController.getInstance().removeTopActivity();
        }
        finish();
    }
}
