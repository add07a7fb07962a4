/*
 * Hosts a LoginTypeFragment, given type 4, in a container under a bind-phone toolbar. When the
 * intent carries "param5" as true, the container is hidden and the bind layout is shown instead.
 * The two bind buttons each post a MainEvent, 4 or 0, on the RxBus and then remove the top
 * activity through ActivityController. The back key finishes this activity directly.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.event.MainEvent;
import com.lannedor.shop.mvp.ui.login.LoginTypeFragment;

public class BindPhoneActivity extends AbstractSimpleActivity {

    @BindView(R.id.bind_phone_container)
    FrameLayout mBindPhoneContainer;
    @BindView(R.id.toolbar_tv_title_one)
    TextView mToolbarTvTitleOne;
    @BindView(R.id.toolbar_one)
    Toolbar mToolbarOne;
    @BindView(R.id.bind_layout)
    RelativeLayout mBindLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The check uses the event's own key code. On back it finishes and returns true, so the
        // default back handling does not also run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private LoginTypeFragment mLoginTypeFragment;

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.bind_tel));
        initFg();
        // The fragment is set up before this check, so it exists even when its container ends up
        // hidden.
        boolean isSuccess = getIntent().getBooleanExtra("param5", false);
        if (isSuccess) {
            mBindPhoneContainer.setVisibility(View.GONE);
            mBindLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initFg() {
        // Relies on getInstance having set an arguments bundle, because getArguments() returns
        // null otherwise.
        // A recreated activity takes back the form that its fragment manager restored.
        LoginTypeFragment restored = (LoginTypeFragment) getSupportFragmentManager().findFragmentById(R.id.bind_phone_container);
        mLoginTypeFragment = restored != null ? restored : LoginTypeFragment.getInstance(null, null);
        // The type is written every time, on a fresh fragment and on a restored one alike.
        mLoginTypeFragment.getArguments().putInt("param_type", 4);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A restored fragment is already added, and adding it again would throw, so in that case
        // it is only shown.
        if (!mLoginTypeFragment.isAdded()) {
            fragmentTransaction.add(R.id.bind_phone_container, mLoginTypeFragment);
        }
        fragmentTransaction.show(mLoginTypeFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that this change may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.bind_right, R.id.bind_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_left:
                // Each button posts its event first and then removes the top activity. The two
                // buttons differ only in the MainEvent value they send.
                RxBus.getDefault().post(new MainEvent(4));
                ActivityController.getInstance().removeTopActivity();
                break;
            case R.id.bind_right:
                RxBus.getDefault().post(new MainEvent(0));
                ActivityController.getInstance().removeTopActivity();
                break;
        }
    }
}
