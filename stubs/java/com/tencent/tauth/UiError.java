// Stand-in for QQ's UiError: why a QQ call failed.
package com.tencent.tauth;

public class UiError {
}
