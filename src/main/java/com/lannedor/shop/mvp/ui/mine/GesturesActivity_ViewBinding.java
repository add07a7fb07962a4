/*
 * Looks up a GesturesActivity's toolbar, title, gesture group, preview group and prompt text with
 * ButterKnife and stores them in its fields. unbind sets those fields to null again. No click
 * listeners are attached here, so unbind has nothing else to release.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannedor.shop.R;
import com.lannedor.shop.weight.lock.GestureCircleGroup;
import com.lannedor.shop.weight.lock.GestureLockViewGroup;

public class GesturesActivity_ViewBinding implements Unbinder {
  private GesturesActivity target;

  @UiThread
  public GesturesActivity_ViewBinding(GesturesActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturesActivity_ViewBinding(GesturesActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    // A layout that lacks any of these five ids therefore cannot be bound.
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mGesturesGroup = Utils.findRequiredViewAsType(source, R.id.gestures_group, "field 'mGesturesGroup'", GestureLockViewGroup.class);
    target.mGestureCircleGroup = Utils.findRequiredViewAsType(source, R.id.gestures_circle, "field 'mGestureCircleGroup'", GestureCircleGroup.class);
    target.mGesturesTv = Utils.findRequiredViewAsType(source, R.id.gestures_tv, "field 'mGesturesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturesActivity target = this.target;
    // target is nulled by the first unbind, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mGesturesGroup = null;
    target.mGestureCircleGroup = null;
    target.mGesturesTv = null;
  }
}
