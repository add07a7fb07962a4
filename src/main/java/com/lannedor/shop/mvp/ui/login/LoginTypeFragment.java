/*
 * Serves one form for five account flows, chosen by the integer param_type argument: 1 register, 2
 * forgot password, 3 change password, 4 change phone number, 5 first password. initEventAndData
 * reads the type once, and the matching UI method relabels titles, shows or hides fields and, for
 * types 3 and 5, fills the phone from the stored account and locks it. Clicks either request a
 * verification code or pass the trimmed form to LoginTypePresenter together with the type, with
 * both passwords as MD5 digests. countDown, the dialog methods and registerSuccess implement
 * LoginTypeContract.View for the presenter to call.
 */
package com.lannedor.shop.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.fragment.BaseMVPFragment;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.mvp.contract.LoginTypeContract;
import com.lannedor.shop.mvp.presenter.LoginTypePresenter;
import com.lannedor.shop.mvp.ui.dialog.TipDialogFragment;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.utils.SpannableStringUtils;
import com.lannedor.shop.utils.encode.EncryptTool;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 实际逻辑所在界面
 */
public class LoginTypeFragment
        extends BaseMVPFragment<LoginTypePresenter>
        implements LoginTypeContract.View {
    
    @BindView(R.id.login_tv_title)
    TextView        mLoginTvTitle;
    @BindView(R.id.login_tv_title2)
    TextView        mLoginTvTitle2;
    @BindView(R.id.login_et_nickname_c)
    EditText        mLoginEtNicknameC;
    @BindView(R.id.login_et_tel_c)
    EditText        mLoginEtTelC;
    @BindView(R.id.login_et_code_c)
    EditText        mLoginEtCodeC;
    @BindView(R.id.login_btn_code_c)
    TextView        mLoginBtnCodeC;
    @BindView(R.id.login_et_psd_c)
    EditText        mLoginEtPsdC;
    @BindView(R.id.login_et_psd_again_c)
    EditText        mLoginEtPsdAgainC;
    @BindView(R.id.login_btn_commit_c)
    TextView        mLoginBtnCommitC;
    @BindView(R.id.login_tv_register_tag)
    TextView        mLoginTvRegisterTag;
    
    /**
     * The flow type read from the arguments. A missing key gives 0, and 0 or any value outside 1
     * to 5 leaves the layout as inflated, but the value is still passed to the presenter.
     */
    private int     mType;
    
    
    
    /**
     * Neither parameter is read by this class. The bundle set here is what lets callers add
     * param_type before the fragment starts, as ForgetPsdActivity does.
     */
    public static LoginTypeFragment getInstance(String param1, String param2) {
        LoginTypeFragment fragment = new LoginTypeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected int getLayout() {
        return R.layout.fg_login_type;
    }
    
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    
    @Override
    protected void initEventAndData() {
        // getInt returns 0 when param_type was never put, and no case below handles 0.
        mType = getArguments().getInt("param_type");
        initUIData();
    }
    
    private void initUIData(){
        switch ( mType ){
            case 1://注册
                registerUI();
                break;
            case 2://忘记密码
                forgetPsdUI();
                break;
            case 3://修改密码
                updatePsdUI();
                break;
            case 4://修改手机号码
                bindPhoneUI();
                break;
            case 5://初次设置密码
                setPsdUI();
                break;
        }
    }
    
    @Override
    public void countDown() {
        // Disabled first so the user cannot request another code during the countdown.
        mLoginBtnCodeC.setEnabled( false );
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59 at one-second steps, so the label
        // shows 60, 59 and so on down to 1. After the last tick, completion re-enables the button
        // with the retry text.
        mCompositeDisposable.add(Flowable.intervalRange( 0, 60, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext( aLong -> mLoginBtnCodeC.setText(String.format(getString(R.string.get_code_after) ,
                    ( 60 - aLong ) + "") ))
            .doOnComplete(() -> {
                mLoginBtnCodeC.setEnabled( true );
                mLoginBtnCodeC.setText(getString(R.string.get_code_again));
            })
            .subscribe());
    }
    
    @Override
    public void registerUI() {
        mLoginTvRegisterTag.setVisibility(View.VISIBLE);
        mLoginTvTitle.setText(getString(R.string.welcome_be));
        mLoginTvTitle2.setText(getString(R.string.please_input_your_register));
        mLoginBtnCommitC.setText(getString(R.string.register));
        mLoginEtNicknameC.setVisibility(View.VISIBLE);
        // The string must be at least 15 characters long: the first 15 stay plain and everything
        // after is colored with color_f08e19. A shorter string makes substring throw.
        String s = getString(R.string.register_info);
        mLoginTvRegisterTag.setText(
                SpannableStringUtils.getBuilder(
                        s.substring(0,15))
                        .append(s.substring(15,s.length()))
                        .setForegroundColor(
                                ContextCompat.getColor(_mActivity, R.color.color_f08e19)
                        )
                        .create());
    }
    
    @Override
    public void forgetPsdUI() {
        mLoginTvTitle.setText(getString(R.string.find_back));
        mLoginTvTitle2.setText(getString(R.string.please_input_your_info));
        mLoginBtnCommitC.setText(getString(R.string.commit_info));
    }
    
    @Override
    public void updatePsdUI() {
        // The phone is filled from the stored account and disabled, so only that account's
        // password can be changed through this form.
        mLoginEtTelC.setText(mDataManager.getRzShopUser("account"));
        mLoginEtTelC.setEnabled(false);
        mLoginTvTitle.setText(getString(R.string.want_to_update));
        mLoginTvTitle2.setText(getString(R.string.please_input_your_info));
        mLoginBtnCommitC.setText(getString(R.string.commit_info));
    }
    
    @Override
    public void bindPhoneUI() {
        mLoginTvTitle.setText(R.string.want_to_bind);
        mLoginTvTitle2.setText(R.string.please_input_your_info);
        mLoginBtnCommitC.setText(R.string.commit_info);
        // Phone binding needs only the phone and code, so both password fields are hidden. Their
        // contents are still hashed and sent on commit.
        mLoginEtPsdC.setVisibility(View.GONE);
        mLoginEtPsdAgainC.setVisibility(View.GONE);
    }
    
    @Override
    public void setPsdUI() {
        mLoginEtTelC.setText(mDataManager.getRzShopUser("account"));
        mLoginEtTelC.setEnabled(false);
        mLoginTvTitle.setText(getString(R.string.want_to_set_update));
        mLoginTvTitle2.setText(getString(R.string.please_input_your_info));
        mLoginBtnCommitC.setText(getString(R.string.commit_info));
    }
    
    @Override
    public void showDialog(String message) {
        // Closing this tip finishes the host activity, so a successful submit ends the whole
        // screen.
        TipDialogFragment.getInstance(null , null )
                .setMessage(message, 0) //0对号  1错号
                .setTipOnClickListener(() ->
                        _mActivity.finish())
                .show(getFragmentManager(), "tip_dialog");
    }
    
    @Override
    public void showErrorDialog(String message) {
        // There is no click listener, so dismissing the tip leaves the form in place for another
        // try.
        TipDialogFragment.getInstance(null , null )
                .setMessage(message, 1)
                .show(getFragmentManager(), "tip_dialog");
    }
    
    @Override
    public void registerSuccess(String message) {
        //注册成功,则直接登录
        TipDialogFragment.getInstance(null , null )
                .setMessage(message, 0)
                .setTipOnClickListener(() -> {
                    // Leaves through ActivityController's removeTopActivity rather than calling
                    // finish on _mActivity as showDialog does.
                    startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
                    ActivityController.getInstance().removeTopActivity();
                }).show(getFragmentManager(), "tip_dialog");
    }
    
    @OnClick({R.id.login_btn_code_c, R.id.login_btn_commit_c,
            R.id.login_tv_register_tag})
    public void onViewClicked(View view) {
        String tel;
        switch (view.getId()){
            case R.id.login_btn_code_c:
            tel = mLoginEtTelC.getText().toString().trim();
            // The type goes with the phone, so the code request can differ per flow. The phone is
            // only trimmed here, not checked.
            mPresenter.sendCode(tel , mType);
            break;
            case R.id.login_btn_commit_c:
                tel = mLoginEtTelC.getText().toString().trim();
                String code = mLoginEtCodeC.getText().toString().trim();
                String psd = mLoginEtPsdC.getText().toString().trim();
                String psdAgain = mLoginEtPsdAgainC.getText().toString().trim();
                String nickname = mLoginEtNicknameC.getText().toString().trim();
                // Passwords are replaced by their MD5 hex digests before leaving the fragment, so
                // checkCommitInfo sees only digests. Equal inputs give equal digests, so comparing
                // the two still tells whether they match.
                psd = EncryptTool.encryptMD5ToString(psd);
                psdAgain = EncryptTool.encryptMD5ToString(psdAgain);
                // Every field is sent for every type, including hidden ones such as the nickname
                // outside registration.
                mPresenter.checkCommitInfo( mType , nickname , tel , code , psd , psdAgain );
                break;
            case R.id.login_tv_register_tag://注册协议界面
                startActivity(new Intent(RZShopApp.getInstance() , TextActivity.class) );
                break;
        }
    }
}
