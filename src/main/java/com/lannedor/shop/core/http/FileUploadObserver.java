/*
 * Adapts an RxJava observer to upload callbacks. onNext reports success, onError reports failure,
 * and onProgressChange turns byte counts into a percentage for onProgress.
 */
package com.lannedor.shop.core.http;

import io.reactivex.observers.DefaultObserver;

/**
 * 上传文件
 */

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    @Override
    public void onComplete() {

    }

    public FileUploadObserver() {
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    /**
     * 上传成功的回调
     * @param t
     */
    public abstract void onUpLoadSuccess(T t);

    /**
     * 上传失败回调
     * @param e
     */

    public abstract void onUpLoadFail(Throwable e);

    public abstract void onProgress(int  progress);
    public void onProgressChange(long bytesWritten, long contentLength) {
        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25. Multiplying first keeps long
        // division from truncating to 0. contentLength must not be 0.
        int progress = (int)((bytesWritten * 100) / contentLength);
        onProgress(progress);
    }

}
