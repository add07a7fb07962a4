// Stand-in for LoadingLayout: a FrameLayout that shows its content, or a loading spinner in its place.
package com.tools.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int LOADING = 4;

    private final ProgressBar mProgress;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgress) {
                child.setVisibility(state == SUCCESS ? VISIBLE : GONE);
            }
        }
        mProgress.setVisibility(state == LOADING ? VISIBLE : GONE);
    }
}
