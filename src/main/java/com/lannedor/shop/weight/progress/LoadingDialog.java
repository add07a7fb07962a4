/*
 * Wraps a progress dialog built from a weakly held context, showing it with a message and
 * dismissing or discarding it on request.
 */
package com.lannedor.shop.weight.progress;

import android.content.Context;

import java.lang.ref.WeakReference;

public class LoadingDialog {
    private WeakReference<Context> contextWeakReference;
    private HHProgressAlertDialog progressAlertDialog;

    public LoadingDialog(Context context, boolean isCancel) {
        contextWeakReference = new WeakReference<>(context);
        init(isCancel);
    }

    private void init(boolean isCancel) {
        progressAlertDialog = new HHProgressAlertDialog(contextWeakReference.get());
        progressAlertDialog.setCancelable(isCancel);
    }


    public void showProgress(String loadingMsg) {
        if (progressAlertDialog != null) {
            if (!progressAlertDialog.isShowing()) {
                // The text is set only when the dialog is newly shown, so calling again while it
                // is visible keeps the old message.
                progressAlertDialog.show();
                progressAlertDialog.setLoadingText(loadingMsg);
            }
        } else {
            // A dialog dropped by destroyProgress is rebuilt as cancelable regardless of the
            // constructor flag, then the recursive call shows it.
            progressAlertDialog = new HHProgressAlertDialog(contextWeakReference.get());
            progressAlertDialog.setCancelable(true);
            showProgress(loadingMsg);
        }
    }


    public void dismissProgress() {
        if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
            progressAlertDialog.dismiss();
        }
    }

    public void destroyProgress() {
        dismissProgress();
        progressAlertDialog = null;
        contextWeakReference.clear();
    }
}
