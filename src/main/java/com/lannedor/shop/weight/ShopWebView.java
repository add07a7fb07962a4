/*
 * Configures a WebView for the shop's pages, draws a thin animated progress bar over them, sends
 * some links out of the view, and connects page file inputs to a photo picker. ShopWebViewClient
 * sends phone and chat links to other apps. For three fixed shop pages it posts a MainEvent and
 * closes the top activity, and when the main URL fails it swaps in a short error page.
 * ShopWebChromeClient drives the progress bar, shows fullscreen custom views in the host-supplied
 * myframe and reports titles through CallBack. It also turns a file chooser request into a
 * takePhoto popup, whose result goes to the pending ValueCallback or, when none is pending, to
 * CallBack.upload. Worker threads fetch page text or copy a URL into a file, and helpers name
 * cache files by the MD5 of their URL under a fixed directory.
 */
package com.lannedor.shop.weight;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lannedor.shop.R;
import com.lannedor.shop.app.Constants;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.event.MainEvent;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;
import com.lannedor.shop.utils.FileUtils;
import com.lannedor.shop.utils.InternetUtils;
import com.lannedor.shop.utils.JudgeUtils;
import com.lannedor.shop.utils.UriUtil;
import com.lannedor.shop.utils.encode.EncryptTool;
import com.utils.takephoto.PhotoBean;
import com.utils.takephoto.PhotoResult;
import com.utils.takephoto.RxPhotos;
import com.utils.takephoto.TakePhotoListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShopWebView extends WebView {

    private static final String TAG = "ShopWebView";
    /**
     * The custom view now shown in myframe; it is set only when myframe was non-null at show time.
     */
    private View myView = null;
    /**
     * Callback for the current custom view; non-null means one is showing, and the next show
     * request then closes it instead of adding a new one.
     */
    private WebChromeClient.CustomViewCallback myCallback = null;
    /**
     * Must be assigned by the host before a page goes fullscreen; while it is null, custom views
     * are never attached anywhere.
     */
    public FrameLayout myframe;
    public WebActivity parentActivity;
    private boolean mAllowLongClick;
    private ProgressBar mProgressBar;
    /**
     * True from the moment the fade-out starts until it ends, so repeated 100 reports do not start
     * a second fade.
     */
    private boolean isAnimStart;
    /**
     * Bar value read just before a progress update, used as the start point of the next animation.
     */
    private int curProgress;
    private String mFileParent;
    private WebChromeClient mShopWebChromeClient;
    private WebViewClient mShopWebViewClient;
    private CallBack mCallBack;
    /**
     * Pending file chooser answer from the page; it must be answered exactly once, with Uris or
     * null, and is cleared after each answer.
     */
    private ValueCallback<Uri[]> mValueCallback;
    private WebSettings mWebSettings;
    private boolean mUseCache = false;

    public ShopWebView(Context context) {
        super(context);
        this.getSettings().setTextZoom(100);
    }

    /**
     * Inflating from layout XML goes through this constructor, which is the one that adds the
     * progress bar, applies the settings and clients, and sets a white background.
     */
    public ShopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressbar();
        initSetting();
        setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    public ShopWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setAllowLongClick(boolean allowLongClick) {
        mAllowLongClick = allowLongClick;
        // Returning true consumes the long press, so when long clicks are not allowed the press is
        // swallowed and no selection or context menu appears.
        this.setOnLongClickListener(v -> !allowLongClick);
    }

    private void initProgressbar() {
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so these params pin a full-width bar 5 pixels tall at the
        // top-left corner, over the page content.
        mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.web_progress);
        mProgressBar.setProgressDrawable(drawable);
        // Index 0 places the bar before any other child view in the layout order.
        addView(mProgressBar, 0);
    }

    /**
     * Fades the bar out over one second while filling it from progress to 100, then hides and
     * resets it and clears isAnimStart.
     */
    private void startDismissAnimation(final int progress) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha", 1.0f, 0.0f);
        anim.setDuration(1000);  // 动画时长
        anim.setInterpolator(new DecelerateInterpolator());     // 减速
        anim.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();   // 0.0f ~ 1.0f
            // Worked example: with progress 80 the offset is 20, so at fraction 0.5 the bar shows
            // 80 + 20 * 0.5 = 90 while its alpha is halfway down.
            int offset = 100 - progress;
            mProgressBar.setProgress((int) (progress + offset * fraction));
        });

        // Resetting to 0 and GONE at the end lets the next page load show the bar again from
        // empty.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setProgress(0);
                mProgressBar.setVisibility(GONE);
                isAnimStart = false;
            }
        });

        anim.start();
    }

    private void startProgressAnimation(int newProgress) {
        // Animates from the value read before the update; for example 30 to 60 over 300 ms, easing
        // out.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", curProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Runs once from the XML constructor. JavaScript and DOM storage are on, and the two clients
     * are created here and kept in fields.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        mWebSettings = this.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // Pages loaded from file URLs cannot reach other origins or other files through scripts,
        // while plain file and content access stay on.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // The lambda reads mAllowLongClick at press time, so its default false means long presses
        // are swallowed until setAllowLongClick changes it.
        setOnLongClickListener(v -> !mAllowLongClick);
        mShopWebChromeClient = new ShopWebChromeClient();
        mShopWebViewClient = new ShopWebViewClient();
        setWebChromeClient(mShopWebChromeClient);
        setWebViewClient(mShopWebViewClient);
    }

    /**
     * The base URL becomes the document's origin and the root for its relative links, and the HTML
     * is read as UTF-8.
     */
    public void webLoadData(String loadUrl, String html) {
        Log.e("webLoadData: ", "" + loadUrl);
        this.loadDataWithBaseURL(loadUrl, html, "text/html", "UTF-8", null);
    }

    public void webLoad(String openUrl) {
        Log.e("load-url", "" + openUrl);
        this.loadUrl(openUrl);
    }

    /**
     * getOriginalUrl is the URL first requested for the current page, before redirects, so this
     * reloads the start of a redirect chain.
     */
    public void webOriginalReload() {
        Log.e("reOriginal-url", "" + this.getOriginalUrl());
        this.loadUrl(this.getOriginalUrl());
    }

    /**
     * Reloads whatever the view shows now, after any redirects.
     */
    public void webReload() {
        Log.e("reload-url", "" + this.getUrl());
        this.loadUrl(this.getUrl());
    }

    private class ShopWebViewClient extends WebViewClient {
        /**
         * Returning true means the link was handled here and the view stays on its current page;
         * false lets the WebView load it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("load-url: ", url);
            // Phone links open the system handler for the number through ACTION_VIEW.
            if (url.startsWith("tel:")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
                return true;
            } else if (url.startsWith("mqqwpa://im/chat") || url.startsWith("http://wpa.qq.com/")) {
                // With no app able to take the chat link, startActivity throws; the link is still
                // reported handled, so the view does not try to load it.
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                }
                return true;

            } else if (url.equals("http://m.promo.example/generalize.html")) {
                // This one promotion page is passed to JudgeUtils.judgeToRzWeb rather than loaded
                // in place.
                JudgeUtils.judgeToRzWeb(getContext(), url);
                return true;
            } else {
                // Every link on the shop host is handled outside this view: three fixed pages post
                // MainEvent codes 0, 2 and 3 on RxBus and close the top activity, and the rest go
                // to JudgeUtils.judgeToWeb.
                if (url.startsWith("https://www.shop.example/")) {
                    if (url.equals("https://www.shop.example/webapp12/index.aspx")) {
                        RxBus.getDefault().post(new MainEvent(0));
                        ActivityController.getInstance().removeTopActivity();
                        return true;
                    } else if (url.equals("https://www.shop.example/webapp12/toutiao.aspx")) {
                        RxBus.getDefault().post(new MainEvent(2));
                        ActivityController.getInstance().removeTopActivity();
                        return true;
                    } else if (url.equals("https://www.shop.example/webapp12/cart.aspx")) {
                        RxBus.getDefault().post(new MainEvent(3));
                        ActivityController.getInstance().removeTopActivity();
                        return true;
                    } else {
                        JudgeUtils.judgeToWeb(getContext(), url);
                        return true;
                    }
                }
            }
            // Any other link loads here, as a plain WebView would.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * From API 23 the framework reports errors through the request-based overload, whose super
         * call forwards main-frame errors back here; the version check keeps the error page from
         * loading twice on those versions.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // API 23之后由新的方法onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)来处理
            // api23之前，在该方法里处理，显示错误提示。
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The shop base URL keeps the error page on the shop origin, and the body is a
                // short plain text message.
                String errorPage = "https://www.shop.example/webapp12/";
                loadDataWithBaseURL(errorPage, "网页错误", "text/html", "utf-8", null);
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failure of the page itself replaces it; failed images, scripts and other
            // subresources have a different URL and are only passed to super.
            if (TextUtils.equals(request.getUrl().toString(), getUrl())) {
                // 在这里显示自定义错误页
                Log.e(TAG, "onReceivedError: " + error.getErrorCode());
                String errorPage = "https://www.shop.example/webapp12/";
                loadDataWithBaseURL(errorPage, "网页错误", "text/html", "utf-8", null);
            }
        }

        /**
         * API21之后收到http请求错误后调用的方法
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // errorResponse.getStatusCode() 获取状态码,URL.
            // 在这里显示自定义错误页
            Log.e(TAG, "onReceivedHttpError: " + errorResponse.getStatusCode() + request.getUrl().toString());
            // As with load errors, only the main URL counts, and only status 404 or 500 swaps in
            // the error page; other codes are only logged.
            if (TextUtils.equals(request.getUrl().toString(), getUrl())) {
                // 判断返回码是否是404或500
                if (errorResponse.getStatusCode() == 404 || errorResponse.getStatusCode() == 500) {
                    loadDataWithBaseURL("https://www.shop.example/webapp12/", "<html><title>编译错误</title><body>网页错误</body></html>", "text/html", "utf-8", null);
                }
            }
        }
    }

    private class ShopWebChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // While a custom view is showing, a new request is refused. The old view is told it is
            // hidden and taken out of myframe, and nothing new is added, so the page has to ask again.
            if (myCallback != null) {
                myCallback.onCustomViewHidden();
                myCallback = null;
                if (myframe != null) {
                    myframe.removeView(myView);
                    myframe.setVisibility(GONE);
                }
                myView = null;
                return;
            }

            // Without a frame the view is not shown anywhere, but the callback is still kept, so
            // the next show request will close it.
            if (myframe != null) {
                myframe.addView(view);
                myframe.setVisibility(VISIBLE);
                myView = view;
            }
            myCallback = callback;
        }

        /**
         * Cleans up only when both the view and its callback were recorded, telling the page the
         * view is hidden and collapsing the frame.
         */
        @Override
        public void onHideCustomView() {
            if (myView != null && myCallback != null) {
                myCallback.onCustomViewHidden();
                myCallback = null;

                if (myframe != null) {
                    myframe.removeView(myView);
                    myframe.setVisibility(GONE);
                }
                myView = null;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Read before setProgress so the following animation starts from the previous value
            // and not from the new one.
            curProgress = mProgressBar.getProgress();
            if (newProgress >= 100 && !isAnimStart) {
                // 防止调用多次动画
                isAnimStart = true;
                mProgressBar.setProgress(newProgress);
                // 开启属性动画让进度条平滑消失
                startDismissAnimation(mProgressBar.getProgress());
            } else {
                // A new page load after a fade left the bar GONE, so it is made visible again
                // before progress is drawn.
                if (mProgressBar.getVisibility() == GONE)
                    mProgressBar.setVisibility(VISIBLE);
                mProgressBar.setProgress(newProgress);
                // 开启属性动画更新进度
                startProgressAnimation(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e(TAG, "onReceivedTitle: " + title);
            if (mCallBack != null) {
                mCallBack.title(title);
            }
        }


        /**
         * A page asked for a file: any older unanswered request is cancelled first, because the
         * WebView will not offer another chooser while one is pending.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.e(TAG, "onShowFileChooser: ");
            cancelFilePathCallback();
            mValueCallback = filePathCallback;
            takePhoto();
            // Returning true tells the WebView the app will answer mValueCallback, here through
            // takePhoto's listener.
            return true;
        }
    }

    /**
     * Opens a two-option popup to take a picture or pick one from the gallery, each option mapped
     * by index to its permission set. It also serves direct calls from the host, whose result then
     * goes to CallBack.upload.
     */
    public void takePhoto() {
        PhotoBean bean = new PhotoBean(Constants.PHOTO_DIR, 300, 300, false, true);
        RxPhotos.getInstance(getContext())
                .requestType(new String[]{"拍照", "从相册选择"})
                //PhotoType和PhotoPermission数据个数要对应
                .requestPermission(new String[][]{
                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}})
                .requestBean(bean)
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult result) {
                        // With no chooser pending, the Uri is turned into a real file path and
                        // handed to CallBack.upload; with one pending, the page gets the Uri and
                        // the request is cleared.
                        if (mValueCallback == null && mCallBack != null) {
                            mCallBack.upload(new File(UriUtil.getRealFilePath(getContext(), result.getUri())));
                        } else if (mValueCallback != null) {
                            mValueCallback.onReceiveValue(new Uri[]{result.getUri()});
                            mValueCallback = null;
                        }
                    }

                    @Override
                    public void takeFail(PhotoResult msg, String why) {
                        Log.e("takeCancel: ", "takeFail");
                        cancelFilePathCallback();
                    }

                    @Override
                    public void takeCancel() {
                        Log.e("takeCancel: ", "用户取消了拍照");
                        cancelFilePathCallback();
                    }
                })
                .createPopup();
    }

    private void cancelFilePathCallback() {
        if (mValueCallback != null) {
            // A null answer tells the WebView the chooser closed with no file picked.
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    /**
     * True only when external storage write permission is currently granted to this app.
     */
    private boolean checkPermission() {
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkNetWork() {
        // Any network state other than NETWORK_NONE counts as connected.
        return InternetUtils.getNetworkState(getContext()) != InternetUtils.NETWORK_NONE;
    }

    /**
     * Returns the WebView cache directory, creating it with any missing parents first.
     */
    private File checkParentFile() {
        File file = new File(Constants.WEBVIEW_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The MD5 of the URL gives each URL a fixed file name, so the same URL always maps to the same
     * cache file.
     */
    private File createCacheFile(File parentFile, String url) {
        String fileName = EncryptTool.encryptMD5ToString(url);
        return new File(parentFile, fileName);
    }

    /**
     * Serves a cache file as a response with its MIME type taken from the URL; null when the file
     * is missing, 1024 bytes or smaller, or cannot be opened.
     */
    private WebResourceResponse getRes(File cacheFile, String url) {
        try {
            if (cacheFile.exists()) {
                if (cacheFile.length() > 1024) {
                    return new WebResourceResponse(FileUtils.getFileMimeType(url), "UTF-8", new FileInputStream(cacheFile));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Truncates an existing file by deleting and recreating it empty; a missing file is left
     * missing, and the same File is returned either way.
     */
    private File fileOpera(File cachefile) {
        try {
            if (cachefile.exists()) {
                cachefile.delete();
                cachefile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cachefile;
    }

    /**
     * Starts the fetch on a new thread and returns at once; the listener is called later on that
     * worker thread, not on the UI thread.
     */
    public void downloadHtml(String url, OnDownloadFinishListener listener) {
        DownTextThread thread = new DownTextThread(url, listener);
        thread.start();
    }

    public void checkCache(String url, String html) {
        loadUrl(url);
    }

    public void setUseCache(boolean useCache) {

    }

    public interface OnDownloadFinishListener {
        void onFinish(String data);
    }

    /**
     * Fetches a URL's text and passes it to the listener, or an empty string on any non-200 status
     * or I/O failure.
     */
    class DownTextThread extends Thread {
        private String url;
        private OnDownloadFinishListener listener;

        public DownTextThread(String url, OnDownloadFinishListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                URL pageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) pageUrl.openConnection();
                // The request is sent as POST with an empty body.
                conn.setRequestMethod("POST");
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // readLine drops line breaks, so the lines are joined with no separator.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    is.close();
                    if (listener != null) {
                        listener.onFinish(sb.toString());
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish("");
                    }
                }

            } catch (IOException e) {
                if (listener != null) {
                    listener.onFinish("");
                }
            }
        }
    }

    /**
     * Copies the body at url into file in 2048-byte chunks with no status check; on an I/O error
     * the partial file is deleted.
     */
    class DownFileThread extends Thread {
        private String url;
        private File file;

        public DownFileThread(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void run() {
            try {
                URL fileUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
                InputStream is = conn.getInputStream();
                DataOutputStream fileOutputStream = new DataOutputStream(
                        new FileOutputStream(file));
                byte[] buffer = new byte[2048];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, length);
                }
                is.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                file.delete();
            }
        }
    }

    /**
     * Serializable holder tying a cache file name to its address, MIME type and update time; it
     * has no logic beyond getters and setters.
     */
    private class CacheBean implements Serializable {
        private String trueAddress;
        private String fileName;
        private String mimeType;
        private long updateTime;

        public CacheBean() {
        }

        public CacheBean(String trueAddress, String fileName, String mimeType, long updateTime) {
            this.trueAddress = trueAddress;
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.updateTime = updateTime;
        }

        public String getTrueAddress() {
            return trueAddress;
        }

        public void setTrueAddress(String trueAddress) {
            this.trueAddress = trueAddress;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Host hooks: title gets each page title from onReceivedTitle, and upload gets the photo file
     * when takePhoto finishes with no page chooser pending.
     */
    public interface CallBack {
        void title(String title);

        void upload(File file);
    }
}
