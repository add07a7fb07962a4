/*
 * Downloads a file over HTTP with OkHttp and hands the outcome back to a listener through an
 * Android Handler. download stores the listener and enqueues the request. The callback streams the
 * response body into saveDir/fileName and posts length, progress, success or failure as Message
 * codes. mHandler turns each code back into a listener call. One instance, reached through
 * getInstance, owns the client and the listener most recently passed to download.
 */
package com.lannedor.shop.core.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.lannedor.shop.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */

public class DownloadUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DownloadUtil downloadUtil;
    /**
     * One client shared by every download made through the instance.
     */
    private final OkHttpClient okHttpClient;

    /**
     * Set on each download call and read by mHandler for every message it handles.
     */
    OnDownloadListener listener;
    /**
     * Message.what codes sent from the network callback to mHandler; each one matches one case in
     * handleMessage.
     */
    public static final int DOWNLOAD_FAIL = 0;
    public static final int DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_LENGTH = 3;

    /**
     * 获取单例
     * @return
     */
    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url 下载连接
     * @param saveDir 储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        // Stored before the request is enqueued, so the handler already has a listener when the
        // first message arrives.
        this.listener = listener;
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the callback on an OkHttp background thread, so results go to the listener
        // through mHandler and not directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                Message message = Message.obtain();
                // onFailure runs when no response was obtained at all; the exception is dropped
                // and only the failure code is sent.
                message.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(message);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // An error answer (404, 500...) is not the file: it ends as a failed download.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The target directory is prepared before the body is read, so a directory
                    // problem fails the download before any bytes are consumed.
                    String savePath = isExistDir(saveDir);
                    is = response.body().byteStream();
                    final long total = response.body().contentLength();
                    File file = new File(savePath, fileName);

                    Message message = Message.obtain();
                    message.what = DOWNLOAD_LENGTH;
                    // The long length is narrowed to int and boxed as an Integer, which
                    // handleMessage unboxes.
                    message.obj = (int)total;
                    mHandler.sendMessage(message);
                    LogUtil.d("onResponse","onResponse: " + total);

                    // Removes an earlier file of the same name, so the new download starts from an
                    // empty file.
                    if (file.exists()){
                        file.delete();

                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, 1024 bytes read of a 4096-byte total gives 1024 / 4096 *
                        // 100 = 25. A message is sent after every read of up to 2048 bytes, so the
                        // listener can receive the same percentage several times.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        Message messa = Message.obtain();
                        messa.what = DOWNLOAD_PROGRESS;
                        messa.obj = progress;
                        mHandler.sendMessage(messa);
                    }

                    // Flushed before the success message, so the bytes are written out before the
                    // path is reported.
                    fos.flush();

                    // 下载完成
                    Message mes = Message.obtain();
                    mes.what = DOWNLOAD_SUCCESS;
                    mes.obj = file.getAbsolutePath();
                    mHandler.sendMessage(mes);
                } catch (Exception e) {
                    // Any exception in the block, including the IOException for a non-success
                    // status, ends here as DOWNLOAD_FAIL, and no success message follows.
                    Message message = Message.obtain();
                    message.what = DOWNLOAD_FAIL;
                    mHandler.sendMessage(message);

                } finally {
                    // Close errors are swallowed so they cannot replace the result that was
                    // already sent.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @param url
     * @return 根据url获取文件名
     */
    private String getNameFromUrl(String url) {
        // Returns the text after the last slash, so a url ending in /files/a.apk gives a.apk. With
        // no slash, lastIndexOf gives -1 and the whole url comes back.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在
     */
    private String isExistDir(String saveDir) throws IOException {
        File downloadFile = new File(saveDir);
        // mkdirs creates saveDir and any missing parents. When it reports that nothing was
        // created, createNewFile is tried on the same path. The absolute path is returned either
        // way.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    listener.onDownloadFailed();
                    break;
                case DOWNLOAD_PROGRESS:
                    listener.onDownloading((int)msg.obj);
                    break;
                case DOWNLOAD_SUCCESS:
                    listener.onDownloadSuccess((String)msg.obj);
                    break;
                case DOWNLOAD_LENGTH:
                    // A missing length is passed on as 0 instead of failing to unbox.
                    int total = msg.obj == null ? 0 : (int) msg.obj;
                    listener.onDownloadLength(total);
                    break;
            }

        }
    };

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);
        /**
         * 下载进度
         */
        void onDownloading(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed();
        /**
         * 下载总长度
         */
        void onDownloadLength(int total);
    }

}
