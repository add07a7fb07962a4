/*
 * Presents a sharing panel whose buttons send one page, described by the fragment arguments param1
 * to param4, to WeChat, Weibo or QQ targets, or copy it to the clipboard. Each platform button
 * first checks that the app is installed, through RZShopApp.sIWXAPI, WbSdk or RZShopApp.sTencent,
 * and shows a toast if it is not. For the WeChat and Weibo buttons, the image at param4 is loaded
 * with Glide and converted to a Bitmap; if the load fails, the share still goes ahead with a null
 * bitmap. Weibo is not called directly: a WbEvent holding the built webpage object is posted on
 * RxBus, and the WbShareCallback methods report the outcome as toasts. Every click ends by
 * dismissing the dialog.
 */
package com.lannedor.shop.mvp.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.fragment.AbstractSimpleDialogFragment;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.event.WbEvent;
import com.lannedor.shop.utils.BitmapUtils;
import com.lannedor.shop.utils.CommonUtils;
import com.lannedor.shop.utils.ShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.share.WbShareCallback;

public class ShareDialogFragment extends AbstractSimpleDialogFragment implements WbShareCallback {
    @BindView(R.id.share_wx_friend)
    TextView mShareWxFriend;
    @BindView(R.id.share_wx_circle)
    TextView mShareWxCircle;
    @BindView(R.id.share_sina)
    TextView mShareSina;
    @BindView(R.id.share_qq)
    TextView mShareQq;
    @BindView(R.id.share_qq_circle)
    TextView mShareQqCircle;
    @BindView(R.id.share_copy)
    TextView mShareCopy;

    /**
     * Only param1 and param2 are stored here; the click handlers also read param3 and param4 from
     * the same Bundle, and a missing key yields null. Because the dialog is not cancelable, the
     * buttons are the only way to close it.
     */
    public static ShareDialogFragment getInstance(String param1, String param2) {
        ShareDialogFragment dialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window is sized
        // only in dialog mode.
        if (dialog != null) {
            //宽度为屏宽的80%，背景透明
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = dialog.getWindow();
            // For example, a 1080 px wide display gives (int) 864.0 = 864 px; the height follows
            // the content.
            window.setLayout((int) (metrics.widthPixels *0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_share;
    }

    /**
     * Nothing is prepared up front, because every handler reads its data from the arguments at
     * click time.
     */
    @Override
    protected void initEventAndData() {

    }

    /**
     * One handler serves all seven buttons. The switch picks the action, and the check after it
     * dismisses the dialog on every click, so image-based shares complete after the panel is gone.
     */
    @OnClick({R.id.share_wx_friend, R.id.share_wx_circle, R.id.share_sina, R.id.share_qq, R.id.share_qq_circle, R.id.share_copy, R.id.share_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wx_friend:
                if (!RZShopApp.sIWXAPI.isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "未安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("aabbccddee", getArguments().getString("param4"));
                    // Glide.with(getActivity()) ties the request to the activity, not to this
                    // fragment, so these callbacks can run after the dismiss at the end of this
                    // method. They still read getArguments, which stays on the fragment object.
                    Glide.with(getActivity())
                            .load(getArguments().getString("param4"))//图片地址
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    Log.e("onResourceReady: ", "share_wx_friend");
                                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(resource);
                                    // The argument order here is param3, bitmap, param1, param2,
                                    // unlike qqShare below, which takes param1 to param4 in order.
                                    ShareUtils.shareH5ToWeChat(getArguments().getString("param3"), picBitmap, getArguments().getString("param1"),
                                            getArguments().getString("param2"));
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed image load still sends the share, only without a
                                    // thumbnail.
                                    ShareUtils.shareH5ToWeChat(getArguments().getString("param3"), null, getArguments().getString("param1"),
                                            getArguments().getString("param2"));
                                }
                            });
                }
                break;
            case R.id.share_wx_circle:
                if (!RZShopApp.sIWXAPI.isWXAppInstalled()) {
                    Toast.makeText(getActivity(), "未安装微信", Toast.LENGTH_SHORT).show();
                } else {
                    Glide.with(getActivity())
                            .load(getArguments().getString("param4"))//图片地址
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    Log.e("onResourceReady: ", "share_wx_circle");
                                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(resource);
                                    ShareUtils.shareH5ToWxCircle(getArguments().getString("param3"), picBitmap, getArguments().getString("param1"),
                                            getArguments().getString("param2"));
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    Log.e("onLoadFailed: ", "share_wx_circle");
                                    ShareUtils.shareH5ToWxCircle(getArguments().getString("param3"), null, getArguments().getString("param1"),
                                            getArguments().getString("param2"));
                                }
                            });
                }
                break;
            case R.id.share_sina:
                if (!WbSdk.isWbInstall(getActivity())) {
                    Toast.makeText(getActivity(), "未安装微博", Toast.LENGTH_SHORT).show();
                } else {
                    // This toast appears before the image load starts; the Weibo share itself
                    // happens later, in a Glide callback.
                    Toast.makeText(getActivity(), "正在启动微博", Toast.LENGTH_SHORT).show();
                    Glide.with(getActivity())
                            .load(getArguments().getString("param4"))//图片地址
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    Log.e("onResourceReady: ", "share_sina");
                                    Bitmap picBitmap = BitmapUtils.drawableToBitmap(resource);
                                    // The webpage object is wrapped in a WbEvent and posted on the
                                    // default RxBus, so a subscriber to WbEvent performs the
                                    // actual send. This fragment implements WbShareCallback to
                                    // toast the outcome.
                                    RxBus.getDefault().post(new WbEvent(ShareUtils.getWebpageObj(getArguments().getString("param3"), picBitmap, getArguments().getString("param1"),
                                            getArguments().getString("param2"))));
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    Log.e("onLoadFailed: ", "share_sina");
                                    RxBus.getDefault().post(new WbEvent(ShareUtils.getWebpageObj(getArguments().getString("param3"), null, getArguments().getString("param1"),
                                            getArguments().getString("param2"))));
                                }
                            });
                }
                break;
            case R.id.share_qq:
                // QQ shares pass the image address in param4 to ShareUtils as a string instead of
                // loading it here.
                if (!RZShopApp.sTencent.isQQInstalled(getActivity())) {
                    Toast.makeText(getActivity(), "未安装QQ", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.qqShare(getActivity(), getArguments().getString("param1"),
                            getArguments().getString("param2"), getArguments().getString("param3"),
                            getArguments().getString("param4"));
                }
                break;
            case R.id.share_qq_circle:
                if (!RZShopApp.sTencent.isQQInstalled(getActivity())) {
                    Toast.makeText(getActivity(), "未安装QQ", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.qqQzoneShare(getActivity(), getArguments().getString("param1"),
                            getArguments().getString("param2"), getArguments().getString("param3"),
                            getArguments().getString("param4"));
                }
                break;
            case R.id.share_copy:
                // Copies param3, the same value that is passed first to the WeChat and Weibo
                // shares.
                CommonUtils.copyWord(getContext(), getArguments().getString("param3"));
                Toast.makeText(getContext(), "内容已复制到剪切板上", Toast.LENGTH_SHORT).show();
                break;
            case R.id.share_close:
                dismiss();
                break;
        }
        // getShowsDialog is true when shown as a dialog. Every branch, including the not-installed
        // toasts, reaches this dismiss.
        if (getShowsDialog()) {
            this.dismiss();
        }
    }

    /**
     * The three WbShareCallback methods form the result side of the Weibo flow, and each only
     * shows a toast.
     */
    @Override
    public void onWbShareSuccess() {
        Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
    }

}
