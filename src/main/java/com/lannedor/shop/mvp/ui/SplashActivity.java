/*
 * Runs the first screen in one of two modes chosen by the saved splash flag. When the flag is set,
 * one splash image is shown and a short timer calls verify, which opens the main screen. verify
 * also opens gesture login on top when the saved gesture time is more than five minutes old. When
 * the flag is not set, a three-page guide is shown with an indicator dot per page. A skip button
 * appears on the last page; it saves the flag and opens the main screen. SplashPagerAdapter serves
 * pages from the activity's shared mResImg list.
 */
package com.lannedor.shop.mvp.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.core.bean.sqlite.GesturesBean;
import com.lannedor.shop.dagger.component.DaggerActivityComponent;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends AbstractSimpleActivity {
    @BindView(R.id.splash_pager)
    ViewPager mSplashPager;
    @BindView(R.id.splash_skip)
    Button mSplashSkip;
    @BindView(R.id.splash_point)
    LinearLayout mSplashPoint;
    private SplashPagerAdapter mSplashPagerAdapter;
    /**
     * Image for the single splash page shown once the splash flag is saved.
     */
    private int[] mImages = {R.drawable.splash,};
    /**
     * Guide pages. Their count sets the number of indicator dots and which page counts as the
     * last.
     */
    private int[] mImageRes = {R.drawable.s_1, R.drawable.s_2, R.drawable.s_3};
    private List<ImageView> mResImg;
    @Inject
    DataManager mDataManager;
    private List<ImageView> mPointImg;
    /**
     * Index of the dot currently highlighted, so the next page change can reset it.
     */
    private int mPrePoint;

    @Override
    protected void initEventAndData() {
        // Injection has to run before the first mDataManager read just below.
        DaggerActivityComponent.builder()
                .appComponent(RZShopApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
        mResImg = new ArrayList<>();
        if (mDataManager.getSplash()) {
            for (int i = 0; i < mImages.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(mImages[i]);
                mResImg.add(imageView);
            }
            mSplashPagerAdapter = new SplashPagerAdapter(this);
            mSplashPager.setAdapter(mSplashPagerAdapter);
            // intervalRange emits 0 at once and 1 after one second, then completes, so verify runs
            // on the main thread about one second after start.
            mCompositeDisposable.add(new CompositeDisposable(Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                verify();
            }).subscribe()));
        } else {
            mPointImg = new ArrayList<>();

            for (int i = 0; i < mImageRes.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(mImageRes[i]);
                mResImg.add(imageView);
                // Called once per guide image, so the dot row ends up with one child for each
                // page.
                initPoint();

            }
            mSplashPagerAdapter = new SplashPagerAdapter(this);
            mSplashPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Highlights the dot for the new page and resets the previous one. Dot indexes
                    // match page indexes because both come from the same loop.
                    mSplashPoint.getChildAt(i).setBackgroundResource(R.drawable.sp_point_n);
                    mSplashPoint.getChildAt(mPrePoint).setBackgroundResource(R.drawable.sp_point_u);
                    mPrePoint = i;
                    // On the last page (index 2 with three images), the dots hide and the skip
                    // button shows; other pages do the opposite.
                    mSplashPoint.setVisibility(i == mImageRes.length - 1 ? View.GONE : View.VISIBLE);
                    mSplashSkip.setVisibility(i == mImageRes.length - 1 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mSplashPager.setAdapter(mSplashPagerAdapter);
            // The first dot starts highlighted because the first page is shown before any page
            // change fires.
            mSplashPoint.getChildAt(0).setBackgroundResource(R.drawable.sp_point_n);
            mPrePoint = 0;
        }
    }


    private void verify() {
        // The main screen is started first, so a gesture login started below sits on top of it.
        startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
        List<GesturesBean> gesturesBeans = RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().queryBuilder()
                .list();
        // The gesture check runs only when gestures are enabled, a saved password exists and at
        // least one stored gesture record exists.
        if (mDataManager.getGestures() && mDataManager.getGesturesPassword().size() > 0 && gesturesBeans != null && gesturesBeans.size() > 0) {
            Log.e("verify: ", System.currentTimeMillis() + "---" + gesturesBeans.get(0).getTime());
            // 超过5分钟需要手势验证
            if (System.currentTimeMillis() - gesturesBeans.get(0).getTime() > 5 * 60 * 1000) {
                startActivity(new Intent(RZShopApp.getInstance(), GesturesLoginActivity.class));
            }
        }
        finish();
    }

    private void initPoint() {
        View point = new View(this);
        point.setBackgroundResource(R.drawable.sp_point_u);
        // Each dot is 8dp square with a 3dp start margin, converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, this.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8, this.getResources().getDisplayMetrics()));
        params.setMarginStart(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, this.getResources().getDisplayMetrics()));
        point.setLayoutParams(params);
        mSplashPoint.addView(point);
    }

    @OnClick({R.id.splash_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_skip:
                // Saving the flag makes later launches take the single-image timer path instead of
                // the guide.
                mDataManager.saveSplash(true);
                startActivity(new Intent(RZShopApp.getInstance(), MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    static class SplashPagerAdapter extends PagerAdapter {
        private SplashActivity splashActivity;

        public SplashPagerAdapter(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public int getCount() {
            // Reports zero pages while the image list is null.
            return splashActivity.mResImg != null ? splashActivity.mResImg.size() : 0;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Pages reuse the views kept in mResImg, and the view itself is returned as the page
            // key that isViewFromObject compares.
            container.addView(splashActivity.mResImg.get(position));
            return splashActivity.mResImg.get(position);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position,
                                final Object object) {
            container.removeView(splashActivity.mResImg.get(position));
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }
    }
}
