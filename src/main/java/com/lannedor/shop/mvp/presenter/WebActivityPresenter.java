/*
 * Uploads an image picked in a web page: uploadImage sends the file to a fixed upload_img endpoint
 * through UpFileAsyncTask. The callbacks toggle the loading indicator and pass the success string
 * to setH5Image or the error text to showErrorMsg.
 */
package com.lannedor.shop.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.lannedor.shop.base.presenter.BasePresenter;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.http.upload.UpFileAsyncTask;
import com.lannedor.shop.core.http.upload.UpProgressUpdate;
import com.lannedor.shop.mvp.contract.WebActivityContract;

import java.io.File;

import javax.inject.Inject;

public class WebActivityPresenter extends BasePresenter<WebActivityContract.View> implements WebActivityContract.Presenter {

    DataManager mDataManager;

    @Inject
    WebActivityPresenter(DataManager manager) {
        mDataManager = manager;
    }

    @Override
    public void uploadImage(Context mContext, File file) {
        UpFileAsyncTask tk = new UpFileAsyncTask(new UpProgressUpdate() {
            @Override
            public void begin() {
                mView.showLoading();
            }

            @Override
            public void success(String msg, boolean b) {
                Log.i("success: ",msg+"");
                mView.hiddenLoading();
                // The upload task's success string reaches the page unchanged.
                mView.setH5Image(msg);
            }

            @Override
            public void error(String error) {
                mView.hiddenLoading();
                Log.i("error: ",error);
                mView.showErrorMsg(error);
            }
        },"https://www.upload.example/ifs/interface.ashx?api=upload_img");
        // Starts the asynchronous upload with the file as its only argument; the callbacks above
        // then show and hide the loading indicator.
        tk.execute(file);
    }
}
