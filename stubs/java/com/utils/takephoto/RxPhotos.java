// Stand-in for the takephoto library's RxPhotos: camera or gallery intent from a headless fragment; returns the photo cut and scaled to PhotoBean's size as a file Uri.
package com.utils.takephoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RxPhotos {
    private final FragmentActivity mActivity;
    private String[] mTypes;
    private String[][] mPermissions;
    private PhotoBean mBean;
    private TakePhotoListener mListener;

    private RxPhotos(FragmentActivity activity) {
        mActivity = activity;
    }

    public static RxPhotos getInstance(Context context) {
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new RxPhotos((FragmentActivity) context);
    }

    /**
     * Entry 0 takes a photo with the camera, entry 1 picks one from the gallery.
     */
    public RxPhotos requestType(String[] types) {
        mTypes = types;
        return this;
    }

    public RxPhotos requestPermission(String[][] permissions) {
        mPermissions = permissions;
        return this;
    }

    public RxPhotos requestBean(PhotoBean bean) {
        mBean = bean;
        return this;
    }

    public RxPhotos setTakePhotoResultListener(TakePhotoListener listener) {
        mListener = listener;
        return this;
    }

    public void createPopup() {
        new AlertDialog.Builder(mActivity)
                .setItems(mTypes, (dialog, which) -> new RxPermissions(mActivity).request(mPermissions[which]).subscribe(granted -> {
                    if (!granted) {
                        mListener.takeFail(null, "请开启相关权限");
                        return;
                    }
                    PhotoFragment fragment = new PhotoFragment();
                    mActivity.getFragmentManager().beginTransaction().add(fragment, "RxPhotos").commitNow();
                    fragment.start(this, which == 0);
                }))
                .setOnCancelListener(dialog -> mListener.takeCancel())
                .show();
    }

    /**
     * Cuts the picture to the bean's ratio where allowed, scales it to fit the bean's size and saves it in the bean's folder.
     */
    private Uri save(Uri source) throws IOException {
        new File(mBean.dir).mkdirs();
        Bitmap bitmap;
        try (InputStream in = mActivity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float ratio = (float) mBean.width / mBean.height;
        if (mBean.cropWidth && w > h * ratio) {
            w = Math.round(h * ratio);
        } else if (mBean.cropHeight && h > w / ratio) {
            h = Math.round(w / ratio);
        }
        bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        float scale = Math.min(1f, Math.min((float) mBean.width / w, (float) mBean.height / h));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        File file = new File(mBean.dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * A platform fragment: the activity hands it its result directly, also where the activity's own
     * onActivityResult does not call super (WebActivity).
     */
    public static class PhotoFragment extends Fragment {
        private static final int REQUEST_PHOTO = 1;
        private RxPhotos mPhotos;
        private boolean mCamera;
        private Uri mCameraUri;

        void start(RxPhotos photos, boolean camera) {
            mPhotos = photos;
            mCamera = camera;
            Intent intent;
            if (camera) {
                File dir = new File(photos.mBean.dir);
                dir.mkdirs();
                mCameraUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider",
                        new File(dir, "camera_" + System.currentTimeMillis() + ".jpg"));
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            try {
                startActivityForResult(intent, REQUEST_PHOTO);
            } catch (ActivityNotFoundException e) {
                finish();
                photos.mListener.takeFail(null, "没有可用的应用");
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish();
            if (mPhotos == null) {
                // Recreated after its activity was: the caller that asked is gone.
                return;
            }
            Uri source = mCamera ? mCameraUri : data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || source == null) {
                mPhotos.mListener.takeCancel();
                return;
            }
            try {
                mPhotos.mListener.takeSuccess(new PhotoResult(mPhotos.save(source)));
            } catch (IOException e) {
                mPhotos.mListener.takeFail(new PhotoResult(source), "图片读取失败");
            }
        }

        private void finish() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
