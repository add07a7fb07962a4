/*
 * Uploads one image file, off the main thread, as the raw body of a POST to a given URL, and
 * reports begin, error or success to an UpProgressUpdate. onPreExecute posts begin. doInBackground
 * returns the server's reply as text. onPostExecute parses that text with Gson as ImageResponse
 * and posts success with the image value, or error with the server message. Every report is sent
 * as a Message to MyHandler, so the listener runs on the handler's looper thread rather than the
 * worker thread. Files of at least 301 KB are re-encoded through BitmapUtils before they are sent.
 */
package com.lannedor.shop.core.http.upload;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lannedor.shop.core.bean.response.ImageResponse;
import com.lannedor.shop.utils.BitmapUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpFileAsyncTask extends AsyncTask<File, Integer, String> {
    private UpProgressUpdate mUpProgressUpdate;
    private String mUrl;
    private boolean success = false;
    private MyHandler mMyHandler;

    //上传图片的进度的创建
    public UpFileAsyncTask(UpProgressUpdate update, String url) {
        this.mUpProgressUpdate = update;
        this.mUrl = url;
        // The Handler is created here, so it binds to the looper of the thread that constructs the
        // task; that thread must have a Looper, such as the main thread.
        this.mMyHandler = new MyHandler(this);
    }

    @Override
    protected void onPreExecute() {
        Message message = new Message();
        message.what = MSG_BEGIN;
        mMyHandler.sendMessage(message);
    }

    @Override
    protected String doInBackground(File... params) {
        // Only the first file is uploaded, and any extra arguments are ignored; calling execute
        // with no file throws here.
        return uploadFile(params[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(String s) {
        Log.i("onPostExecute", s + "--");
        try {
            ImageResponse response = new Gson().fromJson(s, ImageResponse.class);
            // TextUtils.equals tolerates a null resultcode. The string "0" is the only value
            // treated as success.
            if (TextUtils.equals("0", response.getResultcode())) {
                Message message = new Message();
                message.what = MSG_SECCESS;
                // A response with no data makes getData() null, which throws here and ends in the
                // generic error below.
                message.obj = response.getData().getImg();
                mMyHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = MSG_ERROR;
                message.obj = response.getResultmsg();
                mMyHandler.sendMessage(message);
            }
        } catch (Exception e) {
            // Gson returns null for empty input, and malformed JSON throws. Both cases reach this
            // branch and report a fixed server-error message.
            Message message = new Message();
            message.what = MSG_ERROR;
            message.obj = "服务器异常";
            mMyHandler.sendMessage(message);
        }
    }

    private String uploadFile(File file) {
        String result = "";
        URL url = null;
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(mUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // A 5-second connect timeout and a 30-second read timeout bound how long the worker
            // thread can block.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            DataOutputStream outputStream = null;
            // The body is the bare file bytes, with no multipart wrapping; opening the output
            // stream starts the request.
            outputStream = new DataOutputStream(urlConnection.getOutputStream());
            Log.d("---", file.length() + "--");
            InputStream is = null;
            //文件大于300k 则进行压缩
            if (file.length() / 1024 > 300) {
                Log.d("---", "压缩上传");
                is = BitmapUtils.bmToIS(BitmapUtils.getBitmapFormUri(file));
            } else {
                Log.d("---", "无压缩上传");
                is = new FileInputStream(file);
            }
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            is.close();
            outputStream.flush();
            outputStream.close();
            StringBuilder sb = new StringBuilder();
            // The reply is decoded as UTF-8. Each line gets a "\n" appended, so the result ends
            // with a newline.
            BufferedReader mBufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "utf-8"));
            String line = "";
            while ((line = mBufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            result = sb.toString();
            mBufferedReader.close();

        } catch (Exception e) {
            // Any failure while connecting, sending or reading lands here. The exception message
            // can be null, which the handler turns into the text "null".
            Message message = new Message();
            message.what = MSG_ERROR;
            message.obj = e.getMessage();
            mMyHandler.sendMessage(message);
        } finally {
            // Disconnecting in finally releases the connection whether the upload succeeded or
            // threw.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // After a failure this is still "", so onPostExecute also reaches its catch branch and
        // posts a further error.
        return result;
    }

    private static class MyHandler extends Handler {
        UpFileAsyncTask mUpFileAsyncTask;

        public MyHandler(UpFileAsyncTask task) {
            mUpFileAsyncTask = task;
        }

        @Override
        public void handleMessage(Message msg) {
            // Unknown message codes fall through without calling the listener.
            switch (msg.what) {
                case MSG_ERROR:
                    mUpFileAsyncTask.mUpProgressUpdate.error(String.valueOf(msg.obj));
                    break;
                case MSG_SECCESS:
                    // The success flag passed to the listener is always true on this path.
                    mUpFileAsyncTask.mUpProgressUpdate.success(String.valueOf(msg.obj), true);
                    break;
                case MSG_BEGIN:
                    mUpFileAsyncTask.mUpProgressUpdate.begin();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private static final int MSG_BEGIN = 0XBB;
    private static final int MSG_ERROR = 0XAA;
    private static final int MSG_SECCESS = 0XCC;
}
