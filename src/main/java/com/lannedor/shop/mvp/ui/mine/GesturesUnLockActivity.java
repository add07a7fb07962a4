/*
 * Screen that checks the user's current gesture password before allowing it to be changed.
 * initEventAndData injects DataManager through Dagger and then calls verifyPsd. verifyPsd hides
 * the circle preview, hands the saved pattern to the gesture grid in verify mode and registers a
 * listener. A correct pattern opens GesturesActivity and closes this screen, and each wrong
 * attempt shows the remaining count in red. When the grid reports the limit is exceeded, user data
 * is cleared and a one-button dialog closes every tracked activity and opens login.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

/**
 * 验证原手势密码界面
 */
public class GesturesUnLockActivity extends AbstractSimpleActivity {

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
        //注入依赖关系
        DaggerActivityComponent.builder()
                .appComponent(RZShopApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        // Runs after injection because it reads mDataManager; with the order swapped the field
        // would still be null.
        verifyPsd();
    }

    private void verifyPsd() {
        Log.e("updatePsd: ", "update");
        setToolBar(mToolbarOne,mToolbarTvTitleOne,getString(R.string.verify_gestures));

        // INVISIBLE hides the circle group but keeps its space, so the rest of the layout does not
        // shift.
        mGestureCircleGroup.setVisibility(View.INVISIBLE);
        mGesturesTv.setText("请输入原手势密码");
        // Saved pattern read from DataManager and given to the grid as its default password list
        // before any input arrives.
        ArrayList<Integer> mListOld = mDataManager.getGesturesPassword();
        mGesturesGroup.setErrorVerify(true);
        mGesturesGroup.setDefaultPasswordList(mListOld);
        // 1 为验证模式
        mGesturesGroup.setOperaType(1);
        mGesturesGroup.setOnGestureListener(new GestureLockViewGroup.OnGestureListener() {
            @Override
            public void onLengthLittle() {
                // 长度太短了 不展示
            }

            @Override
            public void onShowGestureData(List<Integer> passwordList) {
            }

            @Override
            public void onMatchRight() {
                // Opens GesturesActivity from the application context; finish removes this check
                // so Back does not return to it.
                startActivity(new Intent(RZShopApp.getInstance(), GesturesActivity.class));
                finish();
            }

            @Override
            public void onMatchError(int remainingTimes) {
                // Only a positive count updates the text: with 3 left, gestures_times is formatted
                // with 3 and shown in red. A count of zero or less leaves the text as it was. The
                // red color is never reset here, so it stays for later messages.
                if (remainingTimes > 0) {
                    mGesturesTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    mGesturesTv.setText(String.format(getString(R.string.gestures_times), remainingTimes));
                }
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                // User data is cleared before the dialog appears, so the session is gone even if
                // the dialog is closed without pressing confirm, whose cancel branch does nothing.
                mDataManager.clearUserData();
                ChooseDialogFragment.getInstance(null, null)
                        .setMessage("手势密码输入次数超过限制，请重新登录")
                        .setSingleBtn()
                        .setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
                            @Override
                            public void confirm() {
                                ActivityController.getInstance().removeAllActivity();
                                // Login is started from the application context, which is not an
                                // activity, so FLAG_ACTIVITY_NEW_TASK is required; it runs after
                                // every tracked activity has been removed.
                                RZShopApp.getInstance().startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }

                            @Override
                            public void cancel() {
                            }
                        })
                        .show(getSupportFragmentManager(), "token_dialog");
            }


        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every view id bound to the fields above, since all of them are
        // required lookups.
        return R.layout.activity_gestures;
    }
}
