// Stand-in for LoadingLayout: a FrameLayout that shows its content, or a loading / empty / error / no-network state over it.
package com.tools.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    private final ProgressBar mProgress;
    private final TextView mMessage;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mMessage = new TextView(context);
        mProgress.setVisibility(GONE);
        mMessage.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgress && child != mMessage) {
                child.setVisibility(state == SUCCESS ? VISIBLE : GONE);
            }
        }
        mProgress.setVisibility(state == LOADING ? VISIBLE : GONE);
        mMessage.setVisibility(state == EMPTY || state == ERROR || state == NO_NETWORK ? VISIBLE : GONE);
        mMessage.setText(state == EMPTY ? "暂无数据" : state == ERROR ? "加载失败" : "网络不可用");
    }
}
