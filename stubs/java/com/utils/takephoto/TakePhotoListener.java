// Stand-in for the takephoto library's TakePhotoListener: how taking a photo ended.
package com.utils.takephoto;

public interface TakePhotoListener {
    void takeSuccess(PhotoResult result);

    void takeFail(PhotoResult result, String msg);

    void takeCancel();
}
