// Stand-in for QQ's IUiListener: the result of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onError(UiError error);
}
