/*
 * Lays out a fixed 3 × 3 grid of GestureCircleView dots sized from the group's own width, and lets
 * callers check single dots or return them all to default. The dots are created only on the first
 * onMeasure, so drawList and reset need that measure to have run. Later measures keep the sizes
 * worked out the first time.
 */
package com.lannedor.shop.weight.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class GestureCircleGroup extends RelativeLayout {
    private GestureCircleView[] mGestureCircleViews;

    private int mUnlockViewWidth;
    private int mMarginLockView;
    private int mWidth;
    private int mHeight;

    private static final String TAG = "GestureCircleGroup";

    public GestureCircleGroup(Context context) {
        super(context);
    }

    public GestureCircleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureCircleGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mGestureCircleViews == null) {
            mGestureCircleViews = new GestureCircleView[9];
            // A dot is 4/25 of the width and a gap is three quarters of a dot. A width of 1000
            // gives 160-pixel dots and 120-pixel gaps, so a row spans 120 + 3 × (160 + 120) = 960.
            mUnlockViewWidth = mWidth * 4 / 25;
            mMarginLockView = (int) (0.75 * mUnlockViewWidth);
            Log.d(TAG, "onMeasure: mUnlockViewWidth--->" + mUnlockViewWidth);

            for (int i = 0; i < mGestureCircleViews.length; i++) {
                //初始化每个手势解锁界面
                mGestureCircleViews[i] = new GestureCircleView(getContext());
                mGestureCircleViews[i].setId(i + 1);
                //手势解锁界面布局位置参数设置
                RelativeLayout.LayoutParams lockerParams = new RelativeLayout.LayoutParams(mUnlockViewWidth,
                        mUnlockViewWidth);
                //设置横向位置关系
                if (i != 0 && i < 3) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF, mGestureCircleViews[i - 1].getId());
                }
                //设置纵向位置关系
                if (i / 3 > 0) {
                    Log.e(TAG, "onMeasure: ID--->" + mGestureCircleViews[i - 3].getId());
                    lockerParams.addRule(RelativeLayout.BELOW, mGestureCircleViews[i - 3].getId());
                    if (i % 3 != 0) {
                        lockerParams.addRule(RelativeLayout.RIGHT_OF, mGestureCircleViews[i - 1].getId());
                    }
                }

                //设置他们之间的间距为mMarginLockView

                int topMargin = 0;
                // Only the first row gets a top margin and only the first column a left margin.
                // Since every dot also has right and bottom margins, neighbours end up exactly one
                // gap apart.
                if (i >= 0 && i < 3) {
                    topMargin = mMarginLockView;
                }
                int leftMagin = i % 3 == 0 ? mMarginLockView : 0;
                lockerParams.setMargins(leftMagin, topMargin, mMarginLockView, mMarginLockView);
                addView(mGestureCircleViews[i], lockerParams);
            }
        }
    }

    /**
     * num is the array index, 0 to 8, which is the view id minus 1; the dot stays checked until
     * reset or another setModes.
     */
    public void drawList(int num) {
        mGestureCircleViews[num].setModes(GestureCircleView.STATUS_CHECKED);
    }

    /**
     * Returns every dot to STATUS_DEFAULT. This has the same first-measure precondition as drawList.
     */
    public void reset() {
        for (GestureCircleView mGestureCircleView : mGestureCircleViews) {
            mGestureCircleView.setModes(GestureCircleView.STATUS_DEFAULT);
        }
    }

}
