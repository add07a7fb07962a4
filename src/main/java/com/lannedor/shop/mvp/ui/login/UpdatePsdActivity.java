/*
 * Shows a LoginTypeFragment in the update container and passes on the type that the launching
 * intent gave in param_type. initEventAndData reads the type, sets the toolbar title from it, and
 * then builds the fragment or takes it back. The back key only closes the activity.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;

public class UpdatePsdActivity extends AbstractSimpleActivity {

  @BindView(R.id.toolbar_tv_title_one)
  TextView mToolbarTvTitleOne;
  @BindView(R.id.toolbar_one)
  Toolbar mToolbarOne;

  private LoginTypeFragment mLoginTypeFragment;

  private int mType;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_psd;
  }

  @Override
  protected void initEventAndData() {
    // With no param_type extra the type is 3. A type of 3 picks the update_password title, and any
    // other value, such as 1, picks set_password.
    mType = getIntent().getIntExtra("param_type", 3);
    setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(mType == 3 ? R.string.update_password : R.string.set_password));
    initFg();
  }

  private void initFg() {
    // A recreated activity takes back the form that its fragment manager restored.
    LoginTypeFragment restored = (LoginTypeFragment) getSupportFragmentManager().findFragmentById(R.id.update_container);
    mLoginTypeFragment = restored != null ? restored : LoginTypeFragment.getInstance(null, null);
    // The type is written before the commit, so a newly created fragment reads it when it starts.
    // A missing arguments bundle would throw here.
    mLoginTypeFragment.getArguments().putInt("param_type", mType);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    if (!mLoginTypeFragment.isAdded()) {
      transaction.add(R.id.update_container, mLoginTypeFragment);
    }
    transaction.show(mLoginTypeFragment);
    // The commit goes through even if state was already saved, so it is not refused, but the
    // change may be lost on restore.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
