/*
 * Shows whether gesture unlock is on and lets the user switch it on or off. A button opens
 * GesturesUnLockActivity. The flag stored in DataManager is the source of truth: viewSetting
 * copies it into the switch and the button's visibility on every onResume. onCheckedChanged asks
 * for confirmation before enabling, by opening GesturesActivity, or disabling, by clearing the
 * flag and pattern. Whenever the code sets the switch itself, it first removes the listener so the
 * change raises no new dialog.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.component.DaggerActivityComponent;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;

import javax.inject.Inject;

public class GesturesManagerActivity extends AbstractSimpleActivity
          implements CompoundButton.OnCheckedChangeListener {
  @BindView(R.id.toolbar_tv_title_one)
  TextView mToolbarTvTitleOne;
  @BindView(R.id.toolbar_one)
  Toolbar mToolbarOne;
  @BindView(R.id.lock_btn_switch)
  Switch mLockBtnSwitch;
  @BindView(R.id.lock_btn_gestures)
  TextView mLockBtnGestures;
  @Inject
  DataManager mDataManager;

  @Override
  protected void onResume() {
    super.onResume();
    // Rereading on each resume undoes an unfinished enable. If the user confirms turning on but
    // leaves GesturesActivity without a matching pattern, the flag is still false, so the switch
    // returns to off and the button is hidden.
    viewSetting();
  }

  @Override
  protected void initEventAndData() {
    DaggerActivityComponent.builder()
              .appComponent(RZShopApp.getAppComponent())
              .activityModule(new ActivityModule(this)).build().inject(this);
    // viewSetting reads mDataManager, so this injection must have happened before the first
    // onResume.
    setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.gestures_password));
  }

  private void viewSetting() {
    // Detaching first keeps setChecked from calling onCheckedChanged and opening a dialog; the
    // listener is reattached at the end.
    mLockBtnSwitch.setOnCheckedChangeListener(null);
    mLockBtnSwitch.setChecked(mDataManager.getGestures());

    mLockBtnGestures.setVisibility(mDataManager.getGestures() ? View.VISIBLE : View.GONE);
    mLockBtnSwitch.setOnCheckedChangeListener(this);
  }

  @OnClick(R.id.lock_btn_gestures)
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.lock_btn_gestures:
        // Reachable only while the button is visible, which viewSetting ties to the stored flag.
        startActivity(new Intent(RZShopApp.getInstance(), GesturesUnLockActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Log.e("initEventAndData: ", isChecked + "");
    if (isChecked) {
      ChooseDialogFragment.getInstance(null, null).setMessage("离开5分钟后再进入，需要使用手势解锁，是否设置？")
                .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                  @Override
                  public void confirm() {
                    startActivity(new Intent(RZShopApp.getInstance(), GesturesActivity.class));
                    // The button is shown before any pattern is saved; the next onResume hides it
                    // again if setup was abandoned.
                    mLockBtnGestures.setVisibility(View.VISIBLE);
                  }

                  @Override
                  public void cancel() {
                    // Puts the switch back to off without reentering this method, by removing and
                    // restoring the listener around setChecked.
                    mLockBtnSwitch.setOnCheckedChangeListener(null);
                    mLockBtnSwitch.setChecked(false);
                    mLockBtnSwitch.setOnCheckedChangeListener(GesturesManagerActivity.this);
                  }
                })
                .show(getSupportFragmentManager(), "choose_dialog");
    } else {
      ChooseDialogFragment.getInstance(null, null).setMessage("若关闭手势解锁，登录客户端时将无手势密码安全保障，是否关闭？")
                .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                  @Override
                  public void confirm() {
                    // Disabling clears both the flag and the stored pattern, so turning it on
                    // again means drawing a new pattern in GesturesActivity.
                    mDataManager.saveGestures(false);
                    mDataManager.saveGesturesPassword(null);
                    mLockBtnGestures.setVisibility(View.GONE);
                  }

                  @Override
                  public void cancel() {
                    // Same listener guard as above, restoring the switch to on when the user keeps
                    // gesture unlock.
                    mLockBtnSwitch.setOnCheckedChangeListener(null);
                    mLockBtnSwitch.setChecked(true);
                    mLockBtnSwitch.setOnCheckedChangeListener(GesturesManagerActivity.this);
                  }
                }).show(getSupportFragmentManager(), "choose_dialog");
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gestures_manager;
  }
}
