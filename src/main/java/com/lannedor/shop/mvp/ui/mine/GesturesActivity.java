/*
 * Lets the user set a gesture unlock pattern and stores it once a later drawing matches.
 * initEventAndData injects the DataManager and then calls setPsd, which configures the
 * GestureLockViewGroup and attaches two listeners. One listener copies each chosen position onto
 * the GestureCircleGroup preview. The other reacts to the group's results by changing the prompt
 * text and colour or clearing the preview. On onMatchRight it saves the enabled flag and the
 * group's password list through the DataManager, then finishes.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.component.DaggerActivityComponent;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.weight.lock.GestureCircleGroup;
import com.lannedor.shop.weight.lock.GestureLockViewGroup;

import java.util.List;

import javax.inject.Inject;

public class GesturesActivity extends AbstractSimpleActivity {
  @BindView(R.id.toolbar_tv_title_one)
  TextView mToolbarTvTitleOne;
  @BindView(R.id.toolbar_one)
  Toolbar mToolbarOne;
  @BindView(R.id.gestures_group)
  GestureLockViewGroup mGesturesGroup;
  @BindView(R.id.gestures_tv)
  TextView mGesturesTv;
  @BindView(R.id.gestures_circle)
  GestureCircleGroup mGestureCircleGroup;

  @Inject
  DataManager mDataManager;

  @Override
  protected void initEventAndData() {
    DaggerActivityComponent.builder()
              .appComponent(RZShopApp.getAppComponent())
              .activityModule(new ActivityModule(this)).build().inject(this);
    // setPsd's listeners use mDataManager, so injection has to run before it.
    setPsd();
  }

  /**
   * 设置密码
   */
  private void setPsd() {
    setToolBar(mToolbarOne, mToolbarTvTitleOne, getString(R.string.set_gestures));

    // Operation type 0 is what this screen uses on the group; GesturesLoginActivity sets 1 on the
    // same view.
    mGesturesGroup.setOperaType(0);
    mGesturesTv.setText("绘制解锁图案");

    mGesturesGroup.setOnGestureViewUIChangeListener(new GestureLockViewGroup.OnGestureViewUIChangeListener() {
      @Override
      public void beginDrawUI() {

      }

      @Override
      public void chooseViewPOS(int pos) {
        // Each reported position is passed on, so the preview shows the same selection as the main
        // group.
        mGestureCircleGroup.drawList(pos);
      }
    });

    mGesturesGroup.setOnGestureListener(new GestureLockViewGroup.OnGestureListener() {
      @Override
      public void onShowGestureData(List<Integer> gestureArray) {
        // The colour is reset because an earlier error may have turned the prompt red. The prompt
        // now asks for the pattern again, and the preview is cleared for the next drawing.
        mGesturesTv.setTextColor(getResources().getColor(R.color.color_343434));
        mGesturesTv.setText("再次绘制解锁图案");
        mGestureCircleGroup.reset();
      }

      @Override
      public void onMatchRight() {
        // The flag and the pattern are written only here, so leaving this screen before a match
        // stores nothing. GesturesManagerActivity relies on that when it rereads the flag on
        // resume.
        mDataManager.saveGestures(true);
        mDataManager.saveGesturesPassword(mGesturesGroup.getDefaultPasswordList());
        Toast.makeText(mActivity, "手势密码设置成功", Toast.LENGTH_SHORT).show();
        finish();
      }

      @Override
      public void onMatchError(int remainingTimes) {
        mGesturesTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        mGesturesTv.setText("与上次绘制不一致，请重新绘制");
        mGestureCircleGroup.reset();
      }

      @Override
      public void onUnmatchedExceedBoundary() {

      }

      @Override
      public void onLengthLittle() {
        // Unlike onMatchError, this keeps the preview as drawn and only shows the red hint about
        // the four-point minimum.
        mGesturesTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        mGesturesTv.setText("最少连接4个点，请重新绘制");
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gestures;
  }
}
