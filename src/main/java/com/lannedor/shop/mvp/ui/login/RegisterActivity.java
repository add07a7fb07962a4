/*
 * Shows the registration screen by placing a LoginTypeFragment, with its type argument set to 1,
 * in the register container. initEventAndData sets up the toolbar and the end button's text, then
 * builds the fragment or takes it back. The end button and the back key both just close the
 * activity.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;

public class RegisterActivity extends AbstractSimpleActivity {

  @BindView(R.id.toolbar_tv_title_two)
  TextView mToolbarTvTitleTwo;

  @BindView(R.id.toolbar_two)
  Toolbar mToolbarTwo;

  private LoginTypeFragment mLoginTypeFragment;

  @BindView(R.id.toolbar_btn_end)
  TextView mToolbarBtnEnd;

  @BindView(R.id.register_container)
  FrameLayout mRegisterContainer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  protected void initEventAndData() {
    setToolBar(mToolbarTwo, mToolbarTvTitleTwo, "");
    mToolbarBtnEnd.setText(R.string.want_login);
    initFg();
  }

  private void initFg() {
    // A recreated activity takes back the form that its fragment manager restored.
    LoginTypeFragment restored = (LoginTypeFragment) getSupportFragmentManager().findFragmentById(R.id.register_container);
    mLoginTypeFragment = restored != null ? restored : LoginTypeFragment.getInstance(null, null);
    // The fragment must already carry an arguments bundle, or this line throws. The type goes in
    // before the commit, so a newly created fragment sees it when it starts.
    mLoginTypeFragment.getArguments().putInt("param_type", 1);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    // A fragment taken back after recreation is already added, and adding it a second time would
    // throw.
    if (!mLoginTypeFragment.isAdded()) {
      transaction.add(R.id.register_container, mLoginTypeFragment);
    }
    transaction.show(mLoginTypeFragment);
    transaction.commitAllowingStateLoss();
  }

  @OnClick(R.id.toolbar_btn_end)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_btn_end:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Tests the event's own key code. Back finishes the activity and returns true, so the
    // superclass does not handle it as well.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
