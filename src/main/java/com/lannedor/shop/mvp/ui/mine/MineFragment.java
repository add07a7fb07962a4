/*
 * Shows the signed-in user's account page: avatar, nickname and points from locally stored user
 * data, order-state counts drawn as badges, and many entries that hand a page address to
 * JudgeUtils.judgeToWeb. Data is requested from the injected MinePresenter at start, on
 * pull-to-refresh, when the fragment is shown again, and when a UserEvent arrives on RxBus. The
 * MineContract.View callbacks resetUserInfo and setNumber then redraw the page. The QQ and phone
 * buttons fetch customer-service contacts over HTTP, cache them in thisqq and thisphone, and reuse
 * them on later taps.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.Ztools.infoClass;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.fragment.BaseMVPFragment;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.bean.UserHomeBean;
import com.lannedor.shop.event.UserEvent;
import com.lannedor.shop.mvp.contract.MineContract;
import com.lannedor.shop.mvp.presenter.MinePresenter;
import com.lannedor.shop.utils.JudgeUtils;
import com.lannedor.shop.utils.glide.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View {

    /**
     * Dot on the toolbar's message icon; setNumber shows or hides it from the home data's horn
     * value.
     */
    @BindView(R.id.toolbar_btn_three_dian)
    ImageView mToolbarBtnThreeStartDian;
    @BindView(R.id.mine_thumb)
    ImageView mMineThumb;
    @BindView(R.id.mine_name)
    TextView mMineName;
    @BindView(R.id.mine_order)
    TextView mMineOrder;
    @BindView(R.id.mine_payment)
    TextView mMinePayment;
    /**
     * The badge views are created in initEventAndData and attached to their TextView on the first
     * setTagView call, so they are null before initEventAndData runs.
     */
    private QBadgeView mPaymentQBadgeView;
    @BindView(R.id.mine_delivery)
    TextView mMineDelivery;
    private QBadgeView mMineDeliveryQBadgeView;
    @BindView(R.id.mine_receiver)
    TextView mMineReceiver;
    private QBadgeView mMineReceiverQBadgeView;
    @BindView(R.id.mine_commit)
    TextView mMineCommit;
    private QBadgeView mMineCommitQBadgeView;
    @BindView(R.id.mine_refund)
    TextView mMineRefund;
    private QBadgeView mMineRefundQBadgeView;
    @BindView(R.id.mine_btn_integral)
    TextView mMineBtnIntegral;
    @BindView(R.id.mine_reference_line)
    View mMineReferenceLine;
    @BindView(R.id.mine_shop_collect)
    TextView mMineShopCollect;
    @BindView(R.id.mine_footer)
    TextView mMineFooter;
    @BindView(R.id.mine_address)
    TextView mMineAddress;
    @BindView(R.id.mine_helper)
    TextView mMineHelper;
    @BindView(R.id.mine_feedback)
    TextView mMineFeedback;
    @BindView(R.id.mine_service)
    TextView mMineService;
    @BindView(R.id.mine_setting)
    TextView mMineSetting;
    @BindView(R.id.mine_refresh)
    SmartRefreshLayout mMineRefresh;
    @BindView(R.id.toolbar_btn_three_start)
    ImageView mToolbarBtnThreeStart;
    @BindView(R.id.toolbar_three)
    Toolbar mToolbarThree;
    @BindView(R.id.mine_coupon)
    TextView mMineCoupon;

    /**
     * Stores both strings in the fragment's arguments under the keys param1 and param2.
     */
    public static MineFragment getInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Runs when the fragment is shown or hidden without being recreated. Each time it becomes
     * visible, both user info and home counts are requested again; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mPresenter.getUserInfo();
            mPresenter.getUserHome();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Badges need a Context, so they are created here, before setNumber can use them.
        mPaymentQBadgeView = new QBadgeView(_mActivity);
        mMineDeliveryQBadgeView = new QBadgeView(_mActivity);
        mMineReceiverQBadgeView = new QBadgeView(_mActivity);
        mMineCommitQBadgeView = new QBadgeView(_mActivity);
        mMineRefundQBadgeView = new QBadgeView(_mActivity);
        // The counts read 0 until setNumber arrives. setLocalData overwrites the points text right
        // after with the stored value.
        mMineBtnIntegral.setText(String.format(getString(R.string.integral), "0"));
        mMineShopCollect.setText(String.format(getString(R.string.mine_collection_shop), "0"));
        mMineFooter.setText(String.format(getString(R.string.mine_footer), "0"));
        mMineRefresh.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            mPresenter.getUserInfo();
            mPresenter.getUserHome();
            // The spinner is closed as soon as both requests are sent, without waiting for their
            // results.
            mMineRefresh.finishRefresh();
        });
        // Disposed with the view (onDestroyView clears mCompositeDisposable).
        mCompositeDisposable.add(RxBus.getDefault().toFlowable(UserEvent.class)
                .filter(userEvent -> {
                    // Events arriving while the activity is finishing, or while no presenter is
                    // set, are dropped. An accepted UserEvent refreshes only user info, not the
                    // home counts.
                    return !_mActivity.isFinishing() && mPresenter != null;
                })
                .subscribe(userEvent ->
                        mPresenter.getUserInfo()
                ));
        // Only home counts are requested at start. User fields come from local storage through
        // setLocalData, so the page has content before any reply.
        mPresenter.getUserHome();
        setLocalData();
    }

    /**
     * 设置小红点
     */
    private void setTagView(QBadgeView badgeView, View text, int number) {
        // The badge is bound and styled only while it has no target yet. Later calls only update
        // the number, so repeated refreshes never rebind the view.
        if (badgeView.getTargetView() == null) badgeView.bindTarget(text).setShowShadow(false).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(10, 5, true).setBadgeBackgroundColor(Color.parseColor("#FF66C4AC"))
                .setBadgeTextColor(Color.parseColor("#FF343434"));
        badgeView.setBadgeNumber(number);
    }

    private void setLocalData() {
        // Reads the stored headimg, nickname and integral entries. rz_default serves as both the
        // placeholder and the error image for the round avatar.
        GlideUtils.loadCircleImage(_mActivity, mDataManager.getRzShopUser("headimg"), mMineThumb, R.drawable.rz_default, R.drawable.rz_default);
        mMineName.setText(mDataManager.getRzShopUser("nickname"));
        mMineBtnIntegral.setText(getString(R.string.integral, mDataManager.getRzShopUser("integral")));
    }

    @Override
    protected int getLayout() {
        return R.layout.fg_mine;
    }


    /**
     * Every id in this list has a case in the switch below. An id added here without a case does
     * nothing on tap.
     */
    @OnClick({R.id.mine_order, R.id.mine_payment, R.id.mine_delivery, R.id.mine_receiver, R.id.mine_commit,
            R.id.mine_thumb, R.id.mine_setting,
            R.id.mine_shop_collect, R.id.mine_btn_integral, R.id.mine_refund,R.id.mine_feedback,R.id.mine_about_us,
            R.id.mine_merchants,R.id.mine_helper,R.id.mine_footer, R.id.mine_btn_sign,R.id.mine_address,R.id.mine_share_get,R.id.mine_qq,
            R.id.mine_phone,R.id.mine_coupon,R.id.toolbar_btn_three_start})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_coupon:
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/mycoupon.aspx");
                break;
            case R.id.mine_share_get:
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/dist/user.aspx");
                break;
            case R.id.mine_thumb://头像
                startActivity(new Intent(RZShopApp.getInstance(), MineActivity.class));
                break;
            case R.id.toolbar_btn_three_start://消息
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/message.aspx");
                break;
            case R.id.mine_setting://设置
                startActivity(new Intent(RZShopApp.getInstance(), SettingActivity.class));
                break;
            case R.id.mine_qq:
                // Contact details are fetched only while the cached value is empty. The first tap
                // calls upKFfun(1), which opens the chat once the reply arrives; later taps go
                // straight to goQQ.
                if(TextUtils.isEmpty(thisqq)){
                    this.upKFfun(1);
                }else{
                    goQQ();
                }
                break;
            case R.id.mine_phone:
                // The phone number uses the same lazy fetch, with type 2 selecting the dialer.
                if(TextUtils.isEmpty(thisphone)){
                    this.upKFfun(2);
                }else{
                    gophone();
                }
                break;
            case R.id.mine_order://去全部
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=all");
                break;
            case R.id.mine_payment://待付款
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=waitPay");
                break;
            case R.id.mine_delivery://待发货
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=waitSend");
                break;
            case R.id.mine_receiver://待收货
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=waitConfirm");
                break;
            case R.id.mine_commit://待评价
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=waitRate");
                break;
            case R.id.mine_refund://退款
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/myorder.aspx?tabcode=waitRefund");
                break;
            case R.id.mine_btn_integral://积分
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/score/user.aspx");
                break;
            case R.id.mine_shop_collect://店铺收藏
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/collect.aspx");
                break;
            case R.id.mine_address://地址管理
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/deliveraddress.aspx");
                break;
            case R.id.mine_helper://帮助
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/help.aspx");
                break;
            case R.id.mine_feedback://意见反馈
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/feedback.aspx");
                break;
            case R.id.mine_btn_sign://签到
                // Sign-in opens the same page as the points entry above.
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/score/user.aspx");
                break;
            case R.id.mine_merchants://成为商家
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/merchants.aspx");
                break;
            case R.id.mine_footer://足迹
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/overview.aspx");
                break;
            case R.id.mine_about_us://关于我们
                JudgeUtils.judgeToWeb(_mActivity,"https://www.mall.example/webapp12/about.aspx");
                break;
        }
    }

    /**
     * Left empty: the fragment implements MineContract.View but does nothing here. The same holds
     * for the birthday, photo and thumbnail-cache callbacks below.
     */
    @Override
    public void setSexPick() {

    }

    @Override
    public void setBirthdayPick() {

    }

    @Override
    public void takePhoto() {

    }

    /**
     * Redraws the avatar, nickname and points from the locally stored user data, not from a passed
     * value.
     */
    @Override
    public void resetUserInfo() {
        setLocalData();
    }

    @Override
    public void showThumbCache(String path) {

    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
    }

    @Override
    public void showError() {
        super.showError();
    }

    @Override
    public void setNumber(UserHomeBean bean) {
        // getLike and getHistory are turned into strings by concatenating an empty string, then
        // fill the format templates.
        mMineShopCollect.setText(String.format(getString(R.string.mine_collection_shop), bean.getLike()+""));
        mMineFooter.setText(String.format(getString(R.string.mine_footer), bean.getHistory()+""));
        // Five order states map to five badges: awaiting payment, delivery, receipt, review and
        // refund, each drawn on its own TextView.
        setTagView(mPaymentQBadgeView, mMinePayment, bean.getStayPayment());
        setTagView(mMineDeliveryQBadgeView, mMineDelivery,bean.getStayDGoods());
        setTagView(mMineReceiverQBadgeView, mMineReceiver,bean.getStayCGoods());
        setTagView(mMineCommitQBadgeView, mMineCommit,bean.getStayEvaluate());
        setTagView(mMineRefundQBadgeView, mMineRefund,bean.getStayRefund());
        // Any non-zero horn value, for example 3, shows the dot; only 0 hides it.
        if (bean.getHorn()==0){
            mToolbarBtnThreeStartDian.setVisibility(View.GONE);
        }else {
            mToolbarBtnThreeStartDian.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 联系客服事件
     */
    private String thisqq ="";
    /**
     * Both fields stay empty until a successful kefu reply. An empty value is what makes the click
     * handler fetch again.
     */
    private String thisphone ="";
    /**
     * type 1 opens the chat after the fetch, and any other value opens the dialer. The request
     * runs asynchronously, so this method returns before the contact details are known.
     */
    private void upKFfun(final int type){
        // A new client is built on each call, so nothing is shared between fetches.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("api", "kefu")
                .build();
        final Request request = new Request.Builder()
                .url("https://www.mall.example/ifs/interface.ashx")
                .post(formBody)
                .build();
        final Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the UI thread, so every UI change in these callbacks is posted
        // back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread; toasts need the UI thread
                _mActivity.runOnUiThread(() ->
                        Toast.makeText(_mActivity,"数据请求失败",Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so s is kept and used both for parsing and as
                // the error message.
                final String  s = response.body().string();
                Gson gson = new Gson();
                final kfModel kf;
                try {
                    kf = gson.fromJson(s,kfModel.class);
                    // An error page, an empty body or other text is a failed request, as above.
                    if (!response.isSuccessful() || kf == null) throw new JsonParseException(s);
                } catch (JsonParseException e) {
                    // Wraps the parse error as the IOException that onFailure takes, so these
                    // cases show the network-failure toast.
                    onFailure(call, new IOException(e));
                    return;
                }
                // resultcode 0 counts as success. Any other code shows the server's resultmsg and
                // leaves the cached fields empty, so the next tap fetches again.
                if(kf.resultcode == 0){
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fields are written on the UI thread, the same thread that reads
                            // them in onViewClicked.
                            thisqq = kf.data.qq;
                            thisphone = kf.data.tel;
                            if(type==1){
                                goQQ();
                            }else{
                                gophone();
                            }
                        }
                    });
                }else{
                    _mActivity.runOnUiThread(() ->
                            Toast.makeText(_mActivity,kf.resultmsg,Toast.LENGTH_SHORT).show());
                }
            }
        });
    }
    private void goQQ(){
        // If infoClass.isQQClientAvailable reports no client, only a toast is shown.
        boolean result = infoClass.isQQClientAvailable(_mActivity);
        if(result){
            // A cached number shorter than five characters ends the call silently, with no intent
            // and no message.
            if(thisqq.length()<5){
                return;
            }
            // The cached number goes into the uin parameter of this URI, which is opened with
            // ACTION_VIEW.
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+thisqq+"&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            startActivity(intent);
        }else {
            Toast.makeText(_mActivity,"没有发现QQ",Toast.LENGTH_SHORT).show();
        }
    }
    private void gophone(){
        // Numbers shorter than six characters are ignored silently; for example "12345" returns
        // here, while "123456" reaches the dialer.
        if(thisphone.length()<6){
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intentp = new Intent(Intent.ACTION_DIAL);
        Uri datap = Uri.parse("tel:" + thisphone);
        intentp.setData(datap);
        startActivity(intentp);
    }
}
