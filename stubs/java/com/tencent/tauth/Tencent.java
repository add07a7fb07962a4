// Stand-in for QQ's Tencent SDK entry: QQ is never installed here, so shares end in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }

    /**
     * No QQ activity is ever started, so no result belongs to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
