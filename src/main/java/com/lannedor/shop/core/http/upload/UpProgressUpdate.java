/*
 * Callbacks an upload uses to report its start, failure and success.
 */
package com.lannedor.shop.core.http.upload;

public interface UpProgressUpdate {
    //开始上传
    void begin();

    //上传失败
    void error(String result);

    //上传成功
    void success(String result, boolean isSuccess);

}
