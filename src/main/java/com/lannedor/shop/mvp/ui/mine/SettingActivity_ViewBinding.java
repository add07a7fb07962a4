/*
 * Binds SettingActivity's view fields to views found by id in a source view, and routes clicks on
 * six views to target.onViewClicked through a debouncing listener; unbind() reverses both. Every
 * lookup is required and fails if an id is missing or the view has the wrong type, so the layout
 * must already be inflated. The psd and version views are looked up once and reused both as fields
 * and as click views.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mSettingIvThumb = Utils.findRequiredViewAsType(source, R.id.setting_iv_thumb, "field 'mSettingIvThumb'", ImageView.class);
    target.mSettingTvNickname = Utils.findRequiredViewAsType(source, R.id.setting_tv_nickname, "field 'mSettingTvNickname'", TextView.class);
    View psd = Utils.findRequiredView(source, R.id.setting_btn_psd, "field 'mSettingBtnPsd' and method 'onViewClicked'");
    target.mSettingBtnPsd = Utils.castView(psd, R.id.setting_btn_psd, "field 'mSettingBtnPsd'", TextView.class);
    View version = Utils.findRequiredView(source, R.id.setting_btn_version, "field 'mSettingBtnVersion' and method 'onViewClicked'");
    target.mSettingBtnVersion = Utils.castView(version, R.id.setting_btn_version, "field 'mSettingBtnVersion'", TextView.class);
    // The same array drives listener attachment here and removal in unbind, so both loops always
    // cover the same six views.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.setting_btn_tel, "method 'onViewClicked'"), psd,
        Utils.findRequiredView(source, R.id.setting_btn_info, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.setting_btn_gestures, "method 'onViewClicked'"), version,
        Utils.findRequiredView(source, R.id.public_btn_bottom, "method 'onViewClicked'")};
    for (View view : clickViews) {
      // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarOne = null;
    target.mToolbarTvTitleOne = null;
    target.mSettingIvThumb = null;
    target.mSettingTvNickname = null;
    target.mSettingBtnPsd = null;
    target.mSettingBtnVersion = null;

    // Removing the listeners drops the anonymous objects that hold the captured target, so the
    // views no longer keep the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
