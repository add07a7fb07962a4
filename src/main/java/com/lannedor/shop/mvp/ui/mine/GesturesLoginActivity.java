/*
 * Guards the app with the stored gesture pattern and offers a way back to password login.
 * initEventAndData injects the DataManager, makes the forget text clickable and calls verifyPsd.
 * verifyPsd loads the saved pattern into the GestureLockViewGroup and listens for results. A match
 * closes the screen, a miss shows the remaining tries, and running out clears user data and sends
 * the user to LoginActivity. The back key opens the home screen instead of returning, so this
 * screen cannot be dismissed by going back.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.component.DaggerActivityComponent;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.weight.lock.GestureCircleGroup;
import com.lannedor.shop.weight.lock.GestureLockViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GesturesLoginActivity extends AbstractSimpleActivity
          implements View.OnClickListener {
  @BindView(R.id.toolbar_tv_title_one)
  TextView mToolbarTvTitleOne;
  @BindView(R.id.toolbar_one)
  Toolbar mToolbarOne;
  @BindView(R.id.gestures_group)
  GestureLockViewGroup mGesturesGroup;
  @BindView(R.id.gestures_circle)
  GestureCircleGroup mGestureCircleGroup;
  @BindView(R.id.gestures_tv)
  TextView mGesturesTv;
  @BindView(R.id.gestures_forget)
  TextView mGesturesForget;

  @Inject
  DataManager mDataManager;

  @Override
  protected void initEventAndData() {
    DaggerActivityComponent.builder()
              .appComponent(RZShopApp.getAppComponent())
              .activityModule(new ActivityModule(this)).build().inject(this);
    mGesturesForget.setOnClickListener(this);
    // verifyPsd reads the saved pattern from mDataManager, so it must come after injection.
    verifyPsd();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true after launching the home screen stops the default back handling. The activity
    // is not finished and stays behind the home screen. Any other key falls through to the normal
    // handling below.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      //返回键时，模拟捕获Home键
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      return true;
    }
    //其他按键恢复原状
    return super.onKeyDown(keyCode, event);
  }

  /**
   * 验证密码
   */
  private void verifyPsd() {
    Log.e("updatePsd: ", "update");
    // This screen shares the activity_gestures layout with GesturesActivity, so the toolbar and
    // preview are hidden here. GONE removes the toolbar's space, while INVISIBLE keeps the
    // preview's space in the layout.
    mToolbarOne.setVisibility(View.GONE);
    mGestureCircleGroup.setVisibility(View.INVISIBLE);
    mGesturesForget.setVisibility(View.VISIBLE);
    ArrayList<Integer> passwordList = mDataManager.getGesturesPassword();
    // The stored list becomes the pattern to compare against. Error verification and operation
    // type 1 differ from the setup screen, which uses type 0.
    mGesturesGroup.setErrorVerify(true);
    mGesturesGroup.setDefaultPasswordList(passwordList);
    mGesturesGroup.setOperaType(1);

    mGesturesGroup.setOnGestureListener(new GestureLockViewGroup.OnGestureListener() {
      @Override
      public void onShowGestureData(List<Integer> gestureArray) {

      }

      @Override
      public void onMatchRight() {
        // A correct pattern only closes this screen, uncovering whatever activity lies beneath it.
        finish();
      }

      @Override
      public void onMatchError(int remainingTimes) {
        // For example, with remainingTimes 3 the gestures_times string is formatted with 3 and
        // shown in red. With 0 the prompt is left as it was.
        if (remainingTimes > 0) {
          mGesturesTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
          mGesturesTv.setText(String.format(getString(R.string.gestures_times), remainingTimes));
        }
      }

      @Override
      public void onUnmatchedExceedBoundary() {
        // User data is cleared before the dialog appears, so it is gone even if the dialog is
        // dismissed without its single button.
        mDataManager.clearUserData();
        ChooseDialogFragment.getInstance(null, null).setMessage("手势密码输入次数超过限制，请重新登录")
                  .setSingleBtn().setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
          @Override
          public void confirm() {
            // All tracked activities are closed first. Login is then started from the application
            // context, which needs FLAG_ACTIVITY_NEW_TASK because that context is not an activity.
            ActivityController.getInstance().removeAllActivity();
            RZShopApp.getInstance().startActivity(
                      new Intent(RZShopApp.getInstance(), LoginActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
          }

          @Override
          public void cancel() {

          }
        }).show(getSupportFragmentManager(), "token_dialog");
      }

      @Override
      public void onLengthLittle() {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gestures;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.gestures_forget:
        // Unlike the lockout path, user data is cleared only on confirm. Cancelling leaves the
        // saved data and pattern untouched and keeps this screen open.
        ChooseDialogFragment.getInstance(null, null).setMessage("切换到登录界面，登录后需要重新绘制手势图案")
                  .setConfirmMsg("密码登录")
                  .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                    @Override
                    public void confirm() {
                      mDataManager.clearUserData();
                      ActivityController.getInstance().removeAllActivity();
                      RZShopApp.getInstance().startActivity(
                                new Intent(RZShopApp.getInstance(), LoginActivity.class)
                                          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }

                    @Override
                    public void cancel() {

                    }
                  })
                  .show(getSupportFragmentManager(), "choose_dialog");
        break;
      default:
        break;
    }
  }
}
