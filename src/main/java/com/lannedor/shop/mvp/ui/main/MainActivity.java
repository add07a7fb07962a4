/*
 * Hosts the shop's five tab fragments under a bottom navigation bar and switches among them by
 * hiding the previous fragment and showing the selected one, adding it on first use. Tab changes
 * come from taps through onNavigationItemSelected, or from MainEvent posts on RxBus, which select
 * a menu item and so reach the same handler. The cart and mine tabs need a stored token and
 * otherwise open a login prompt. Home is shown once the storage permission request is answered.
 * The presenter's version check is started at the same point, and versionUpdate, the contract
 * callback, offers a download shown in a progress dialog.
 */
package com.lannedor.shop.mvp.ui.main;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.app.Constants;
import com.lannedor.shop.app.RZShopApp;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.base.fragment.BaseMVPFragment;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.bean.sqlite.GesturesBean;
import com.lannedor.shop.core.version.VersionUpdateConfig;
import com.lannedor.shop.event.HornEvent;
import com.lannedor.shop.event.MainEvent;
import com.lannedor.shop.mvp.contract.MainContract;
import com.lannedor.shop.mvp.presenter.MainPresenter;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.mine.MineFragment;
import com.lannedor.shop.mvp.ui.web.fg.CartFragment;
import com.lannedor.shop.mvp.ui.web.fg.HomeFragment;
import com.lannedor.shop.mvp.ui.web.fg.NewsFragment;
import com.lannedor.shop.mvp.ui.web.fg.SortFragment;
import com.lannedor.shop.utils.CommonUtils;
import com.lannedor.shop.utils.InternetUtils;
import com.lannedor.shop.utils.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

/**
 * Main activity.
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View,
		BottomNavigationView.OnNavigationItemSelectedListener,
		BottomNavigationView.OnNavigationItemReselectedListener {
	/**
	 * Set from the layout by MainActivity_ViewBinding, which sets these fields back to null on
	 * unbind.
	 */
	@BindView(R.id.main_bnv_menu)
	BottomNavigationView mMainBnvMenu;
	@BindView(R.id.main_container)
	FrameLayout mMainContainer;
	@BindView(R.id.toolbar_btn_three_start)
	ImageView mToolbarBtnThreeStart;
	@BindView(R.id.toolbar_tv_title_three)
	TextView mToolbarTvTitleThree;
	@BindView(R.id.toolbar_logo)
	ImageView mToolbarLogo;
	@BindView(R.id.toolbar_btn_three_end)
	ImageView mToolbarBtnThreeEnd;
	@BindView(R.id.toolbar_three)
	Toolbar mToolbarThree;
	
	/**
	 * Tab fragments in menu order: index 0 Home, 1 Sort, 2 News, 3 Cart, 4 Mine. The indices
	 * passed to switchFragment in onNavigationItemSelected rely on this order.
	 */
	private ArrayList<BaseMVPFragment> mFragments;
	/**
	 * Index of the fragment now shown, which the next switch hides; starts at 0.
	 */
	private int mLastFgIndex;
	private int mCurrentIndex;
	private HomeFragment mHomeFragment;
	private SortFragment mSortFragment;
	private NewsFragment mNewsFragment;
	private CartFragment mCartFragment;
	private MineFragment mMineFragment;
	/**
	 * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
	 * always show it.
	 */
	private long exitTime = 0;
	
	/**
	 * Badge drawn on the toolbar start button. HornEvent sets its number, and each tab selection
	 * resets it.
	 */
	private QBadgeView mNewsQBadge;
	/**
	 * Subscription made by the latest onStart, kept so the next onStart can remove it from
	 * mCompositeDisposable.
	 */
	private Disposable mStartDisposable;
	
	@Override
	protected void onDestroy() {
		// Stores the destroy time as a GesturesBean. deleteAll runs first, so after this call the
		// table holds just this row, and both steps run before super.onDestroy.
		Log.e("onDestroy: ", System.currentTimeMillis() + "");
		GesturesBean bean = new GesturesBean(null, System.currentTimeMillis());
		RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().deleteAll();
		RZShopApp.getInstance().getDaoSession().getGesturesBeanDao().insert(bean);
		
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// For where == 0, the event's city is passed to the Home fragment before the Home tab is
		// selected. Events are dropped once the activity is finishing. It keeps listening while
		// stopped; the previous start's subscription goes, the last one goes with the activity.
		if (mStartDisposable != null) mCompositeDisposable.remove(mStartDisposable);
		mStartDisposable = RxBus.getDefault().toFlowable(MainEvent.class)

				.filter(new Predicate<MainEvent>() {
					@Override
					public boolean test(MainEvent mainEvent) throws Exception {
						return !isFinishing();
					}
				})

				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MainEvent>() {
					@Override
					public void accept(MainEvent event) {
						if (event.getWhere() == 0) {
							
							if (mHomeFragment != null) {
								mHomeFragment.newCity = event.getCity();
							}
							mMainBnvMenu.setSelectedItemId(R.id.action_home);
						}
					}
				});
		mCompositeDisposable.add(mStartDisposable);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}
	
	@Override
	protected void initEventAndData() {
		// initData must come first because it fills mFragments, which switchFragment reads when a
		// selection or a MainEvent arrives.
		initData();
		
		Log.e("tag", InternetUtils.getNetworkState(this) + "");
		
		CommonUtils.disableShiftMode(mMainBnvMenu);
		// With a reselected listener set, a tap on the active tab goes only to
		// onNavigationItemReselected, so the fragment is not switched again.
		mMainBnvMenu.setOnNavigationItemReselectedListener(this);
		mMainBnvMenu.setOnNavigationItemSelectedListener(this);
		
		mNewsQBadge = new QBadgeView(this);
		// Shows the badge on the toolbar start button. There is no observeOn, so this consumer
		// runs on whichever thread posts the HornEvent. This and the next subscription are
		// disposed with the activity (onDestroy clears mCompositeDisposable).
		mCompositeDisposable.add(RxBus.getDefault().toFlowable(HornEvent.class)

				.filter(new Predicate<HornEvent>() {
					@Override
					public boolean test(HornEvent hornEvent) throws Exception {
						return !isFinishing();
					}
				})
				
				.subscribe(new Consumer<HornEvent>() {
					@Override
					public void accept(HornEvent event) {
						// setGravityOffset(10, true) gives the offset in dp. The event's number is
						// shown as is, and 0 hides the badge.
						mNewsQBadge.bindTarget(mToolbarBtnThreeStart).setGravityOffset(10, true)
								.setBadgeNumber(event.getNumber())
								.setBadgeBackgroundColor(Color.parseColor("#FF66C4AC"));
					}
				}));
		
		mCompositeDisposable.add(RxBus.getDefault().toFlowable(MainEvent.class)

				.filter(new Predicate<MainEvent>() {
					@Override
					public boolean test(MainEvent mainEvent) throws Exception {
						return !isFinishing();
					}
				})

				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MainEvent>() {
					@Override
					public void accept(MainEvent event) {
						// Maps where 0 to 4 onto the tabs in mFragments order and ignores any
						// other value. setSelectedItemId runs onNavigationItemSelected, so where 3
						// or 4 with no token opens the login prompt instead. A where 0 event also
						// reaches the onStart subscription, which selects Home too.
						switch (event.getWhere()) {
							case 0:
								mMainBnvMenu.setSelectedItemId(R.id.action_home);
								break;
							case 1:
								mMainBnvMenu.setSelectedItemId(R.id.action_sort);
								break;
							case 2:
								mMainBnvMenu.setSelectedItemId(R.id.action_news);
								break;
							case 3:
								mMainBnvMenu.setSelectedItemId(R.id.action_cart);
								break;
							case 4:
								mMainBnvMenu.setSelectedItemId(R.id.action_mine);
								break;
							default:
								break;
						}
					}
				}));
	}
	
	private void initData() {
		mFragments = new ArrayList<>();
		// Each fragment is built once here with null arguments and then reused across every
		// switch.
		mHomeFragment = HomeFragment.getInstance(null, null);
		mSortFragment = SortFragment.getInstance(null, null);
		mNewsFragment = NewsFragment.getInstance(null, null);
		mCartFragment = CartFragment.getInstance(null, null);
		mMineFragment = MineFragment.getInstance(null, null);
		
		mFragments.add(mHomeFragment);
		mFragments.add(mSortFragment);
		mFragments.add(mNewsFragment);
		mFragments.add(mCartFragment);
		mFragments.add(mMineFragment);
		
		// switchFragment(0) runs whether or not the permission is granted, so Home appears only
		// once the request is answered. A denial adds just a toast asking for storage access.
		RxPermissions rxPermission = new RxPermissions(this);
		rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) {
						if(!granted){
							Toast.makeText(mActivity,"为了友好体验，请打开存储权限",Toast.LENGTH_SHORT).show();
						}
						switchFragment(0);
					}
				});
		
		// Called without waiting for the permission result above.
		mPresenter.checkVersion();
	}
	
	/**
	 * Hides the fragment at mLastFgIndex, adds the target to main_container on its first show,
	 * then shows it, so hidden fragments keep their state. Example: going from Home (0) to Cart
	 * (3) for the first time hides Home, adds and shows Cart, and leaves mLastFgIndex at 3. An
	 * index at or past the list size is ignored.
	 */
	private void switchFragment(int index) {
		if (index >= mFragments.size()) return;
		mCurrentIndex = index;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment currentFragment = mFragments.get(index);
		Fragment fragment = mFragments.get(mLastFgIndex);
		mLastFgIndex = index;
		transaction.hide(fragment);
		if (!currentFragment.isAdded()) {
			transaction.add(R.id.main_container, currentFragment);
		}
		transaction.show(currentFragment);
		// commitAllowingStateLoss lets a switch go through even after the activity state is saved,
		// as can happen from a permission callback. Such a change is then not kept in the saved
		// state.
		transaction.commitAllowingStateLoss();
	}
	
	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}
	
	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		LogUtil.e("SelectedID", item.getItemId() + "");
		switch (item.getItemId()) {
			case R.id.action_cart:
				// A null or empty token counts as logged out.
				if (TextUtils.isEmpty(mDataManager.getToken())) {
					login();
					return false;
				}
				setToolbarStatus(false, true, false, false, getString(R.string.cart));
				mToolbarThree.setVisibility(View.GONE);
				
				mNewsQBadge.setBadgeNumber(0);
				
				switchFragment(3);
				
				break;
			case R.id.action_home:
				setToolbarStatus(true, false, true, true, "");
				mToolbarThree.setVisibility(View.GONE);
				
				mNewsQBadge.setBadgeNumber(0);
				
				switchFragment(0);
				break;
			case R.id.action_mine:
				if (TextUtils.isEmpty(mDataManager.getToken())) {
					login();
					return false;
				}
				setToolbarStatus(true, true, false, false, getString(R.string.mine));
				mToolbarThree.setVisibility(View.GONE);
				
				// Unlike the other tabs, Mine sets -1, which QBadgeView draws as a dot with no
				// number instead of hiding the badge.
				mNewsQBadge.setBadgeNumber(-1);
				
				switchFragment(4);
				
				break;
			case R.id.action_news:
				setToolbarStatus(false, true, false, false, getString(R.string.rz_news));
				mToolbarThree.setVisibility(View.GONE);
				
				mNewsQBadge.setBadgeNumber(0);
				
				switchFragment(2);
				
				break;
			case R.id.action_sort:
				setToolbarStatus(false, true, false, true, getString(R.string.sort_list));
				mToolbarThree.setVisibility(View.GONE);
				
				mNewsQBadge.setBadgeNumber(0);
				
				switchFragment(1);
				break;
			default:
				return true;
		}
		return true;
	}
	
	/**
	 * Sets which toolbar children show and the title text. The start button is made visible on
	 * every call.
	 */
	private void setToolbarStatus(boolean isBackShow, boolean isTitleShow, boolean isLogoShow, boolean isSearchShow, String title) {
		mToolbarBtnThreeStart.setVisibility(View.VISIBLE);
		mToolbarTvTitleThree.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
		mToolbarTvTitleThree.setText(title);
		mToolbarLogo.setVisibility(isLogoShow ? View.VISIBLE : View.GONE);
		mToolbarBtnThreeEnd.setVisibility(isSearchShow ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onNavigationItemReselected(@NonNull MenuItem item) {
		LogUtil.e("ReselectedID", item.getItemId() + "");
	}
	
	/**
	 * 设置 返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Two back presses within 2000 ms leave the app. Example: with exitTime 0, a press at
		// 10000 gives 10000 > 2000, so it shows the tip and stores 10000. A press at 11500 gives
		// 1500, which falls to the else branch. A gap of exactly 2000 also counts as the second
		// press.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			if(System.currentTimeMillis()- exitTime > 2000){
				showTip("再按一次退出程序");
				exitTime = System.currentTimeMillis();
				return true;
			}else{
				// Opens the home screen instead of finishing, so this activity is not destroyed by
				// the back key.
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@OnClick({R.id.toolbar_btn_three_end, R.id.toolbar_btn_three_start})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_btn_three_end:
				break;
			case R.id.toolbar_btn_three_start:
				break;
			default:
				break;
		}
	}
	
	private void login() {
		// The login screen is started from the application context, which needs
		// FLAG_ACTIVITY_NEW_TASK. Cancel does nothing, and the tab stays as it was.
		ChooseDialogFragment.getInstance(null,null).setMessage("请先登录账号").setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
			@Override
			public void confirm() {
				RZShopApp.getInstance().startActivity(new Intent(RZShopApp.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			
			@Override
			public void cancel() {
			
			}
		}).show(getSupportFragmentManager(), "token_dialog");
	}
	
	@Override
	public void versionUpdate(final String versionUrl, final String versionName) {
		
		RxPermissions rxPermission = new RxPermissions(this);
		rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) {
						
						if (granted) {
							ChooseDialogFragment.getInstance(null,null).setMessage("是否要更新到最新版本v" + versionName).setChooseListener(new ChooseDialogFragment.ChooseClickListener() {
								@Override
								public void confirm() {
									update(versionUrl);
								}
								
								@Override
								public void cancel() {
								
								}
							}).show(getSupportFragmentManager(), "version_dialog");
						} else {
							showErrorMsg("请打开读写权限");
						}
					}
				});
	}
	
	/**
	 * Shows a cancelable horizontal progress dialog, then hands it to VersionUpdateConfig before
	 * startDownLoad, along with the URL and Constants.DOWNLOAD_DIR as the save path.
	 * ProgressDialog fills the number format with progress and then max, so 512 and 2048 read as
	 * "512 kb/2048 kb".
	 */
	final void update(String versionUrl) {
		
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCancelable(true);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle("版本升级");
		dialog.setMessage("正在下载安装包，请稍后");
		dialog.setProgressNumberFormat("%1d kb/%2d kb");
		dialog.show();
		
		VersionUpdateConfig.getInstance()
				.setContext(this)
				.setDownLoadUrl(versionUrl)
				.setNotificationTitle("新版本下载中")
				.setFileSavePath(Constants.DOWNLOAD_DIR)
				.setDialogProgressbar(dialog)
				.startDownLoad();
	}
}
