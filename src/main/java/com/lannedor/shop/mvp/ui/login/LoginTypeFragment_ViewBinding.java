/*
 * Links a LoginTypeFragment to ten views of its layout and clears those links in unbind. The
 * constructor stores each view in a field of the fragment. The code button, the commit button and
 * the register tag also get a listener that hands the clicked view to the fragment's
 * onViewClicked, so that one method receives all three clicks. Those three views are kept here so
 * that unbind can detach their listeners.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannedor.shop.R;

public class LoginTypeFragment_ViewBinding implements Unbinder {
  private LoginTypeFragment target;

  /**
   * Kept only so unbind can remove the code button's listener; the next two fields do the same for
   * the commit button and the register tag.
   */
  private View view2131230928;

  private View view2131230929;

  private View view2131230938;

  @UiThread
  public LoginTypeFragment_ViewBinding(final LoginTypeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or if the view is not of the requested type; the quoted
    // text names the field in that error message.
    target.mLoginTvTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_title, "field 'mLoginTvTitle'", TextView.class);
    target.mLoginTvTitle2 = Utils.findRequiredViewAsType(source, R.id.login_tv_title2, "field 'mLoginTvTitle2'", TextView.class);
    target.mLoginEtTelC = Utils.findRequiredViewAsType(source, R.id.login_et_tel_c, "field 'mLoginEtTelC'", EditText.class);
    target.mLoginEtCodeC = Utils.findRequiredViewAsType(source, R.id.login_et_code_c, "field 'mLoginEtCodeC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_code_c, "field 'mLoginBtnCodeC' and method 'onViewClicked'");
    target.mLoginBtnCodeC = Utils.castView(view, R.id.login_btn_code_c, "field 'mLoginBtnCodeC'", TextView.class);
    view2131230928 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLoginEtPsdC = Utils.findRequiredViewAsType(source, R.id.login_et_psd_c, "field 'mLoginEtPsdC'", EditText.class);
    target.mLoginEtPsdAgainC = Utils.findRequiredViewAsType(source, R.id.login_et_psd_again_c, "field 'mLoginEtPsdAgainC'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_commit_c, "field 'mLoginBtnCommitC' and method 'onViewClicked'");
    target.mLoginBtnCommitC = Utils.castView(view, R.id.login_btn_commit_c, "field 'mLoginBtnCommitC'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register_tag, "field 'mLoginTvRegisterTag' and method 'onViewClicked'");
    target.mLoginTvRegisterTag = Utils.castView(view, R.id.login_tv_register_tag, "field 'mLoginTvRegisterTag'", TextView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLoginEtNicknameC = Utils.findRequiredViewAsType(source, R.id.login_et_nickname_c, "field 'mLoginEtNicknameC'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.mLoginTvTitle = null;
    target.mLoginTvTitle2 = null;
    target.mLoginEtTelC = null;
    target.mLoginEtCodeC = null;
    target.mLoginBtnCodeC = null;
    target.mLoginEtPsdC = null;
    target.mLoginEtPsdAgainC = null;
    target.mLoginBtnCommitC = null;
    target.mLoginTvRegisterTag = null;
    target.mLoginEtNicknameC = null;

    // Listeners come off before the fields are dropped, because each anonymous listener holds the
    // fragment and would keep it reachable from the view.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
