package com.lannedor.shop.base.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.component.ActivityController;
import com.lannedor.shop.core.bean.sqlite.GesturesBean;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 描述：Activity基类 无Mvp
 */
public abstract class AbstractSimpleActivity extends SupportActivity {
    private Unbinder unBinder;
    protected AbstractSimpleActivity mActivity;
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Static, so the flag is shared by every activity. onStop sets it false when the whole app
     * leaves the foreground. The first onResume after that sets it back to true.
     */
    protected static boolean isActive = true;//记住是否切换到前台

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Views must be inflated before ButterKnife binds them.
        setContentView(getLayoutId());
        unBinder = ButterKnife.bind(this);
        mActivity = this;
        mCompositeDisposable = new CompositeDisposable();
        // Runs after binding and after mCompositeDisposable exists, but before registration and
        // initEventAndData. Subclasses can inject here and have it ready for initialisation.
        onViewCreated();
        ActivityController.getInstance().addActivity(this);
        initEventAndData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (null != mCompositeDisposable) {
            mCompositeDisposable.clear();
        }
        unBinder.unbind();
        ActivityController.getInstance().removeActivity(this);
    }



    protected void onStop() {
        super.onStop();
        // Only records a time when no process of this package is foreground. Switching between the
        // app's own activities leaves the stored time alone.
        if(!isAppOnFreground()){
            //记录切到后台的时间
            long currenttimes = System.currentTimeMillis();
            Log.e("times",""+currenttimes);
            GesturesBean gesturesBean = new GesturesBean(null,currenttimes);
            // Deleting first keeps at most one row, which onResume reads as index 0.
            RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().deleteAll();
            RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().insert(gesturesBean);
            isActive = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取 手势密码时间数据库 和齿轮密码是否开启
        List<GesturesBean> gesturesBeans = RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().queryBuilder().list();
        // All must hold: the app went to the background, gestures are enabled, a gesture password
        // is stored, and a background time row exists.
        if (!isActive && RZShopApp.getAppComponent().getDataManager().getGestures() && RZShopApp.getAppComponent().getDataManager().getGesturesPassword().size() > 0&& gesturesBeans != null && gesturesBeans.size() > 0) {
            //进入手势密码界面 并开启手势密码和有手势密码 并且是处于后台时间超过限制
            long currenttimes = System.currentTimeMillis();
            Log.e("onResume: ",""+gesturesBeans.get(0).getTime());
            Log.e("onResume: ",""+currenttimes);
            // 5 * 60 * 1000 = 300000 ms, five minutes.
            if (currenttimes - gesturesBeans.get(0).getTime() > 5 * 60 * 1000L) {
                //进入手势密码界面
                startActivity(new Intent(this, GesturesLoginActivity.class));
            }
        }
        // The app is in the foreground again, so later resumes don't check until the next onStop.
        isActive = true;
    }

    public boolean isAppOnFreground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance ==
                    ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定布局文件资源ID
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图 数据
     */
    protected abstract void initEventAndData();

    protected void onViewCreated() {
    }

    /**
     * 设置ToolBar
     *
     * @param toolbar
     * @param toolbarTitle
     * @param title
     */
    protected void setToolBar(Toolbar toolbar, TextView toolbarTitle, CharSequence title) {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
        toolbarTitle.setText(title);
    }
}
