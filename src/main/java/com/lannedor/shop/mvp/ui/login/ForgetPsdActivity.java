/*
 * Hosts the forgot-password screen. It sets up the second toolbar, then places a LoginTypeFragment
 * in forget_container with its param_type argument set to 2, which that fragment's initUIData maps
 * to the find-back layout. The toolbar end button and the back key both just finish the activity,
 * so leaving never goes through the fragment.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;

/**
 * 忘记密码
 */
public class ForgetPsdActivity extends AbstractSimpleActivity {
    
    
    private LoginTypeFragment               mLoginTypeFragment;
    
    @BindView(R.id.toolbar_tv_title_two)
    TextView                                mToolbarTvTitleTwo;
    @BindView(R.id.toolbar_two)
    Toolbar                                 mToolbarTwo;
    @BindView(R.id.toolbar_btn_end)
    TextView                                mToolbarBtnEnd;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forger_psd;
    }
    
    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarTwo, mToolbarTvTitleTwo, "");
        mToolbarBtnEnd.setText(R.string.want_login);
        
        initFg();
    }
    
    /**
     * Reuses the fragment the manager restored after recreation, so a second copy is not stacked
     * in the container. Writing param_type into the existing arguments bundle works because
     * getInstance always sets one. commitAllowingStateLoss lets the transaction run even after
     * state has been saved, at the cost of the change possibly being lost on restore.
     */
    private void initFg(){
        // A recreated activity takes back the form that its fragment manager restored.
        LoginTypeFragment restored = (LoginTypeFragment) getSupportFragmentManager().findFragmentById(R.id.forget_container);
        mLoginTypeFragment = restored != null ? restored : LoginTypeFragment.getInstance(null, null);
        mLoginTypeFragment.getArguments().putInt("param_type" , 2 );
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        
        if  (!mLoginTypeFragment.isAdded()) {
            transaction.add(R.id.forget_container, mLoginTypeFragment);
        }
        transaction.show(mLoginTypeFragment);
        
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled here rather than in the fragment, so back closes the whole screen in one step.
        if  (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @OnClick(R.id.toolbar_btn_end)
    public void onViewClicked(View view) {
        if  ( view.getId() == R.id.toolbar_btn_end ) {
            finish();
        }
    }
}
