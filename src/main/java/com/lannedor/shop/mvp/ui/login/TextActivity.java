/*
 * Shows text read by FileUtils from the asset named agreement, under a fixed toolbar title, in a
 * TextView that scrolls.
 */
package com.lannedor.shop.mvp.ui.login;

import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.lannedor.shop.R;
import com.lannedor.shop.base.activity.AbstractSimpleActivity;
import com.lannedor.shop.utils.FileUtils;

public class TextActivity extends AbstractSimpleActivity {

  @BindView(R.id.toolbar_tv_title_one)
  TextView mToolbarTvTitleOne;

  @BindView(R.id.toolbar_one)
  Toolbar mToolbarOne;

  @BindView(R.id.agreement)
  TextView mAgreement;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_txt;
  }

  @Override
  protected void initEventAndData() {
    setToolBar(mToolbarOne, mToolbarTvTitleOne, "注册协议");
    mAgreement.setText(FileUtils.readAssetsTxt(this, "agreement"));
    // A plain TextView does not scroll without a movement method, so long agreement text would be
    // cut off at the view's height.
    mAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());
  }
}
