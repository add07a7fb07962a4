/*
 * Connects SplashActivity to its layout by finding the pager, the skip button and the dot
 * container by id. A click on skip is sent to onViewClicked. unbind clears the fields and the
 * listener, and it may be called only once.
 */
package com.lannedor.shop.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only an activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type.
    target.mSplashPager = Utils.findRequiredViewAsType(source, R.id.splash_pager, "field 'mSplashPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.splash_skip, "field 'mSplashSkip' and method 'onViewClicked'");
    target.mSplashSkip = Utils.castView(view, R.id.splash_skip, "field 'mSplashSkip'", Button.class);
    splashSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSplashPoint = Utils.findRequiredViewAsType(source, R.id.splash_point, "field 'mSplashPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashPager = null;
    target.mSplashSkip = null;
    target.mSplashPoint = null;

    // Detaches the click listener so the skip button no longer calls into the activity.
    splashSkipView.setOnClickListener(null);
    splashSkipView = null;
  }
}
