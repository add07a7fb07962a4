/*
 * Binds MineActivity's views into its fields and routes clicks on four of them to the activity's
 * onViewClicked. The constructor does all the lookups and attaches debounced listeners. It keeps a
 * handle to each clickable view so that unbind can later null the activity's fields and detach
 * every listener. unbind may run only once per binding.
 */
package com.lannedor.shop.mvp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private MineActivity target;

  /**
   * These four handles keep the views that got click listeners, so unbind can detach each
   * listener; the other bound views need no handle.
   */
  private View view2131231015;

  private View view2131230957;

  private View view2131230955;

  private View view2131230953;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the message, when the id is absent from the
    // view tree or the view has another type, so a layout mismatch surfaces here rather than as a
    // null field later.
    target.mMineIvThumb = Utils.findRequiredViewAsType(source, R.id.mine_iv_thumb, "field 'mMineIvThumb'", ImageView.class);
    target.mMineEtNickname = Utils.findRequiredViewAsType(source, R.id.mine_et_nickname, "field 'mMineEtNickname'", EditText.class);
    target.mMineEtName = Utils.findRequiredViewAsType(source, R.id.mine_et_name, "field 'mMineEtName'", EditText.class);
    target.mMineTvSex = Utils.findRequiredViewAsType(source, R.id.mine_tv_sex, "field 'mMineTvSex'", TextView.class);
    target.mMineEtTel = Utils.findRequiredViewAsType(source, R.id.mine_et_tel, "field 'mMineEtTel'", EditText.class);
    target.mMineEtQq = Utils.findRequiredViewAsType(source, R.id.mine_et_qq, "field 'mMineEtQq'", EditText.class);
    target.mMineTvBirth = Utils.findRequiredViewAsType(source, R.id.mine_tv_birth, "field 'mMineTvBirth'", TextView.class);
    target.mToolbarTvTitleOne = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title_one, "field 'mToolbarTvTitleOne'", TextView.class);
    target.mToolbarOne = Utils.findRequiredViewAsType(source, R.id.toolbar_one, "field 'mToolbarOne'", Toolbar.class);
    // This view is both a field and a click source. It is fetched as a plain View first, kept for
    // the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.public_btn_bottom, "field 'mPublicBtnBottom' and method 'onViewClicked'");
    target.mPublicBtnBottom = Utils.castView(view, R.id.public_btn_bottom, "field 'mPublicBtnBottom'", TextView.class);
    view2131231015 = view;
    // Repeat taps arriving before the first one has been handled are dropped. All four listeners
    // call the same onViewClicked, so the activity tells the buttons apart only by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineEtFixTel = Utils.findRequiredViewAsType(source, R.id.mine_et_fix_tel, "field 'mMineEtFixTel'", EditText.class);
    target.mMineEtMail = Utils.findRequiredViewAsType(source, R.id.mine_et_mail, "field 'mMineEtMail'", EditText.class);
    // This button and the next two are only click sources, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.mine_btn_thumb, "method 'onViewClicked'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_sex, "method 'onViewClicked'");
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_birth, "method 'onViewClicked'");
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.mMineIvThumb = null;
    target.mMineEtNickname = null;
    target.mMineEtName = null;
    target.mMineTvSex = null;
    target.mMineEtTel = null;
    target.mMineEtQq = null;
    target.mMineTvBirth = null;
    target.mToolbarTvTitleOne = null;
    target.mToolbarOne = null;
    target.mPublicBtnBottom = null;
    target.mMineEtFixTel = null;
    target.mMineEtMail = null;

    // The anonymous listeners capture target, so each one is removed before its handle is dropped;
    // otherwise the views would keep the activity reachable.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
  }
}
