/*
 * Event that passes one Weibo SDK WebpageObject, fixed at construction and readable only through
 * its getter.
 */
package com.lannedor.shop.event;

import com.sina.weibo.sdk.api.WebpageObject;

public class WbEvent {
    private WebpageObject mWebpageObject;

    public WebpageObject getWebpageObject() {
        return mWebpageObject;
    }

    public WbEvent(WebpageObject webpageObject) {
        mWebpageObject = webpageObject;
    }
}
