// Stand-in for the Weibo SDK's WbShareHandler: with no Weibo app to share through, a share reports failure.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity mActivity;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        if (mActivity instanceof WbShareCallback) {
            ((WbShareCallback) mActivity).onWbShareFail();
        }
    }

    // No Weibo app answers, so no result comes back in an intent.
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
