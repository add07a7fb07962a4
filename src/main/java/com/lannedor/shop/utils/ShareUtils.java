/*
 * Builds share requests for web pages: WeChat chat and timeline requests are sent through
 * RZShopApp's WeChat API object, a Weibo WebpageObject is built and returned to the caller, and QQ
 * and Qzone shares go through RZShopApp's QQ SDK object with a listener that toasts on error.
 * Thumbnails from a given bitmap are scaled to 120 by 120 pixels before being attached.
 */
package com.lannedor.shop.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.lannedor.shop.app.RZShopApp;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 网页分享：微信好友/朋友圈、微博、QQ/QQ空间
 */
public class ShareUtils {
    /**
     * Square thumbnail side in pixels; non-square source bitmaps are stretched to fit.
     */
    private static final int THUMB_SIZE = 120;

    public static void shareH5ToWeChat(String url, Bitmap bitmap, String title, String description) {
        shareH5ToWx(url, bitmap, title, description, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareH5ToWxCircle(String url, Bitmap bitmap, String title, String description) {
        shareH5ToWx(url, bitmap, title, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * The two public WeChat methods differ only in the scene value, which picks a chat or the
     * timeline.
     */
    private static void shareH5ToWx(String url, Bitmap bitmap, String title, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // 缩略图不能超过 32k
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes the transaction string differ between requests sent in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        RZShopApp.sIWXAPI.sendReq(req);
    }

    public static WebpageObject getWebpageObj(String url, Bitmap bitmap, String title, String description) {
        WebpageObject object = new WebpageObject();
        // A random UUID gives each web page object its own identifier; the title also serves as
        // the default text.
        object.identify = UUID.randomUUID().toString();
        object.title = title;
        object.description = description;
        object.actionUrl = url;
        object.defaultText = title;
        if (bitmap != null) {
            object.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        return object;
    }

    public static void qqShare(Activity activity, String title, String summary, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        // The default QQ share type carries a title, summary, target URL and one image URL.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        RZShopApp.sTencent.shareToQQ(activity, params, new ShareListener(activity));
    }

    public static void qqQzoneShare(Activity activity, String title, String summary, String targetUrl, String imageUrl) {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        // Qzone takes its images as a list, so the single image URL is wrapped in a one-element
        // list.
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        RZShopApp.sTencent.shareToQzone(activity, params, new ShareListener(activity));
    }

    /**
     * Holds the activity only to show the failure toast; a new one is created for each QQ or Qzone
     * share.
     */
    private static class ShareListener implements IUiListener {
        private final Activity mActivity;

        ShareListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}
