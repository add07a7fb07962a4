// Stand-in for SmartRefreshLayout: the support library's SwipeRefreshLayout does the pulling (one content child).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener type is named in full: SwipeRefreshLayout's own OnRefreshListener would hide the import.
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * SwipeRefreshLayout has neither load-more nor over-scroll drag, so these two switches have nothing to turn.
     */
    public void setEnableLoadMore(boolean enabled) {
    }

    public void setEnableOverScrollDrag(boolean enabled) {
    }
}
