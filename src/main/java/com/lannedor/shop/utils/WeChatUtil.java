/*
 * Sends a WeChat authorization request with the user-info scope and the caller's state string
 * through RZShopApp's WeChat API object.
 */
package com.lannedor.shop.utils;

import android.content.Context;

import com.lannedor.shop.app.RZShopApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WeChatUtil {

    /**
     * 拉起微信授权登录，结果回到 WXEntryActivity
     */
    public static void sendAuthReq(Context context, String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        RZShopApp.sIWXAPI.sendReq(req);
    }
}
