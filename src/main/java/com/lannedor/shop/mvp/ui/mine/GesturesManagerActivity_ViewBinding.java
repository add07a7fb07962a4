/*
 * Binds the toolbar title, toolbar, lock switch and gestures text view of GesturesManagerActivity
 * from a view tree into the activity's fields. Clicks on the gestures view go to the activity's
 * onViewClicked through a debouncing listener. unbind reverses all of this, nulling the fields and
 * detaching the listener, and works only once per binding.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class GesturesManagerActivity_ViewBinding implements Unbinder {
  private GesturesManagerActivity target;

  /**
   * Holds the clicked view separately so unbind can still remove its listener after the activity's
   * field has been nulled.
   */
  private View lockBtnGesturesView;

  @UiThread
  public GesturesManagerActivity_ViewBinding(GesturesManagerActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturesManagerActivity_ViewBinding(final GesturesManagerActivity target, View source) {
    this.target = target;

    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mLockBtnSwitch = Utils.findRequiredViewAsType(source, R.id.lock_btn_switch, "field 'mLockBtnSwitch'", Switch.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener; a missing id throws here.
    View view = Utils.findRequiredView(source, R.id.lock_btn_gestures, "field 'mLockBtnGestures' and method 'onViewClicked'");
    target.mLockBtnGestures = Utils.castView(view, R.id.lock_btn_gestures, "field 'mLockBtnGestures'", TextView.class);
    lockBtnGesturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturesManagerActivity target = this.target;
    // A second unbind fails here instead of nulling fields that a later binding may have filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mLockBtnSwitch = null;
    target.mLockBtnGestures = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    lockBtnGesturesView.setOnClickListener(null);
    lockBtnGesturesView = null;
  }
}
