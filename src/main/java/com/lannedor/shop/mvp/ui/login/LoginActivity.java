/*
 * Runs the phone-and-password login and the WeChat login path on top of LoginPresenter. On start
 * it fills both fields from DataManager's saved account pair and subscribes to WXBindEvent on the
 * RxBus, turning each such event into a presenter oauth call; the WeChat button itself only sends
 * the auth request. loginSuccess and oauthSuccess both open MainActivity and close this screen.
 * The forgot and toolbar end buttons open the forgot-password and register screens.
 */
package com.lannedor.shop.mvp.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.event.WXBindEvent;
import com.lannedor.shop.mvp.contract.LoginContract;
import com.lannedor.shop.mvp.presenter.LoginPresenter;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.utils.WeChatUtil;

import javax.inject.Inject;

/**
 * 登录
 */
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View {
    
    @Inject
    DataManager mDataManager;
    
    @BindView(R.id.login_et_tel)
    EditText    mLoginEtTel;
    @BindView(R.id.login_et_psd)
    EditText    mLoginEtPsd;
    @BindView(R.id.public_btn_bottom)
    TextView    mPublicBtnBottom;
    @BindView(R.id.login_btn_forget)
    TextView    mLoginBtnForget;
    @BindView(R.id.toolbar_tv_title_two)
    TextView    mToolbarTvTitleTwo;
    @BindView(R.id.toolbar_btn_end)
    TextView    mToolbarBtnEnd;
    @BindView(R.id.toolbar_two)
    Toolbar     mToolbarTwo;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    
    @Override
    public void onBackPressedSupport(){
        // When login is the only activity left in the task, MainActivity is started first, so
        // backing out lands on the main screen instead of leaving the app.
        if  ( isTaskRoot() ){//仅剩一个活动时
            Log.e("onBackPressedSupport: " , "仅剩一个act" );
            startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
        }
        super.onBackPressedSupport();
    }
    
    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarTwo,mToolbarTvTitleTwo, "");
        
        // Runs after setToolBar, once the bound fields and the injected mDataManager are
        // available.
        initUIData();
        
        // Disposed with the screen (onDestroy clears mCompositeDisposable).
        mCompositeDisposable.add(RxBus.getDefault().toFlowable( WXBindEvent.class  )
                .filter( wxBindEve -> !isFinishing() )
                .subscribe( wxBindEve -> {
                    // Events that arrive while the screen is finishing are dropped by the filter
                    // above. The union id, avatar and nickname are passed on from the event
                    // unchanged.
                    mPresenter.oauth(
                    "2" ,
                            wxBindEve.getUnion_id(),
                            wxBindEve.getHeadimg(),
                            wxBindEve.getNickname()
                    );
        }));
    }
    
    private void initUIData(){
        // Expects an array of at least two entries: index 0 fills the phone field and index 1
        // fills the password field with whatever was saved second.
        String[] strings = mDataManager.getAccountPsd();
        mLoginEtTel.setText(strings [0]);
        mLoginEtPsd.setText(strings [1]);
    }
    
    @Override
    protected void initInject() {
        // Must run before initEventAndData uses mDataManager or mPresenter, because this component
        // supplies both.
        getActivityComponent().inject(this);
    }
    
    @OnClick({R.id.public_btn_bottom , R.id.login_btn_forget ,
            R.id.toolbar_btn_end ,
            R.id.wechat_login})
    public void onViewClicked(View view) {
        
        switch (view.getId()){
            case R.id.public_btn_bottom:
                // Both inputs are trimmed, so surrounding spaces never reach login.
                String tel = mLoginEtTel.getText().toString().trim();
                String psd = mLoginEtPsd.getText().toString().trim();
                mPresenter.login(  tel ,psd );
                break;
            case R.id.login_btn_forget:
                startActivity(new Intent(RZShopApp.getInstance(), ForgetPsdActivity.class));
                break;
            case R.id.toolbar_btn_end:
                startActivity(new Intent(RZShopApp.getInstance(), RegisterActivity.class));
                break;
            case R.id.wechat_login :
                // sendAuthReq is attempted only when the WeChat app is present; otherwise an error
                // message is shown instead. oauth is started later from WXBindEvent posts, not
                // from this click.
                if  ( RZShopApp.sIWXAPI.isWXAppInstalled()) {
                    WeChatUtil.sendAuthReq(this, "login_req");
                }else {
                    showErrorMsg("用户未安装微信");
                }
                break;
        }
    }
    
    @Override
    public void loginSuccess(String tel, String psd) {
        hiddenLoading();
        // Only the phone number is remembered; a password kept in the preferences would be plain text.
        mDataManager.saveAccountPsd(tel, "");
        startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
        finish();
    }
    
    @Override
    public void oauthSuccess() {
        // Unlike loginSuccess, nothing is saved to DataManager after a WeChat login.
        hiddenLoading();
        startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
        finish();
    }
}
