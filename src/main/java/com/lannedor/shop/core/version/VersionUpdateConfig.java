package com.lannedor.shop.core.version;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lannedor.shop.core.http.DownloadUtil;

import java.io.File;

/**
 * Downloads a new APK, shows the progress in the dialog and a notification, then opens the installer.
 */
public class VersionUpdateConfig {
    private static final String APK_NAME = "rz_shop.apk";
    private static final String CHANNEL_ID = "version_update";
    private static final int NOTIFICATION_ID = 1001;
    private static final VersionUpdateConfig INSTANCE = new VersionUpdateConfig();

    private Context mContext;
    private String mDownLoadUrl;
    private String mNotificationTitle;
    private String mFileSavePath;
    private ProgressDialog mProgressDialog;

    private VersionUpdateConfig() {
    }

    public static VersionUpdateConfig getInstance() {
        return INSTANCE;
    }

    public VersionUpdateConfig setContext(Context context) {
        mContext = context;
        return this;
    }

    public VersionUpdateConfig setDownLoadUrl(String downLoadUrl) {
        mDownLoadUrl = downLoadUrl;
        return this;
    }

    public VersionUpdateConfig setNotificationTitle(String notificationTitle) {
        mNotificationTitle = notificationTitle;
        return this;
    }

    public VersionUpdateConfig setFileSavePath(String fileSavePath) {
        mFileSavePath = fileSavePath;
        return this;
    }

    public VersionUpdateConfig setDialogProgressbar(ProgressDialog progressDialog) {
        mProgressDialog = progressDialog;
        return this;
    }

    public void startDownLoad() {
        final Context context = mContext;
        final ProgressDialog dialog = mProgressDialog;
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, mNotificationTitle, NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(mNotificationTitle)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, notification.build());

        DownloadUtil.getInstance().download(mDownLoadUrl, mFileSavePath, APK_NAME, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadLength(int total) {
                // The dialog counts in kb.
                dialog.setMax(total / 1024);
            }

            @Override
            public void onDownloading(int progress) {
                dialog.setProgress(dialog.getMax() * progress / 100);
                manager.notify(NOTIFICATION_ID, notification.setProgress(100, progress, false).build());
            }

            @Override
            public void onDownloadSuccess(String path) {
                manager.cancel(NOTIFICATION_ID);
                dialog.dismiss();
                install(context, new File(path));
            }

            @Override
            public void onDownloadFailed() {
                manager.cancel(NOTIFICATION_ID);
                dialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
