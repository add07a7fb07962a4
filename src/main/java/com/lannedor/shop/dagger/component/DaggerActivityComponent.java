/*
 * Implements ActivityComponent by writing fields into each supported activity. Depending on the
 * screen, it writes a newly built presenter wrapping the DataManager, the DataManager itself, or
 * both, and getActivity returns the Activity held by ActivityModule. It never builds a DataManager
 * itself: every injection asks the AppComponent given to the builder, so that component's scoping
 * decides whether all activities share one instance. Create it through builder(), set both
 * activityModule and appComponent, then call build(). An inject call only writes fields, so it
 * must run before the activity reads them.
 */
package com.lannedor.shop.dagger.component;

import android.app.Activity;

import com.lannedor.shop.base.activity.BaseMVPActivity_MembersInjector;
import com.lannedor.shop.core.DataManager;
import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.dagger.module.ActivityModule_ProvideActivityFactory;
import com.lannedor.shop.mvp.presenter.AddressPresenter_Factory;
import com.lannedor.shop.mvp.presenter.LoginPresenter_Factory;
import com.lannedor.shop.mvp.presenter.MainPresenter_Factory;
import com.lannedor.shop.mvp.presenter.MinePresenter_Factory;
import com.lannedor.shop.mvp.presenter.SettingPresenter_Factory;
import com.lannedor.shop.mvp.presenter.WebActivityPresenter_Factory;
import com.lannedor.shop.mvp.ui.SplashActivity;
import com.lannedor.shop.mvp.ui.SplashActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.login.LoginActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.AddressActivity;
import com.lannedor.shop.mvp.ui.mine.AddressManagerActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.mine.GesturesManagerActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesManagerActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.mine.GesturesUnLockActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesUnLockActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.mine.MineActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.web.act.RZWebActivity;
import com.lannedor.shop.mvp.ui.web.act.RZWebActivity_MembersInjector;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped by DoubleCheck in initialize, so the module is asked only once and getActivity returns
   * the same Activity for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component and the only source of DataManager here; it is asked again on every injection
   * rather than having its result stored.
   */
  private AppComponent appComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, after build() has checked that both builder fields are
   * non-null.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * A parent that returns null makes this throw NullPointerException with this message at
   * injection time, not later inside the activity. With DaggerAppComponent as the parent, each
   * call returns the same DataManager because that provider is cached.
   */
  private DataManager getDataManager() {
    return Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload hands off to a private method that writes fields straight into the
   * given instance. The splash screen receives only a DataManager and no presenter.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(RZWebActivity rZWebActivity) {
    injectRZWebActivity(rZWebActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(MineActivity mineActivity) {
    injectMineActivity(mineActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(AddressManagerActivity addressManagerActivity) {
    injectAddressManagerActivity(addressManagerActivity);
  }

  @Override
  public void inject(GesturesActivity gesturesActivity) {
    injectGesturesActivity(gesturesActivity);
  }

  @Override
  public void inject(GesturesLoginActivity gesturesLoginActivity) {
    injectGesturesLoginActivity(gesturesLoginActivity);
  }

  @Override
  public void inject(GesturesManagerActivity gesturesManagerActivity) {
    injectGesturesManagerActivity(gesturesManagerActivity);
  }

  @Override
  public void inject(GesturesUnLockActivity gesturesUnLockActivity) {
    injectGesturesUnLockActivity(gesturesUnLockActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // A new presenter is built on every injection, so two MainActivity instances never share one;
    // only the DataManager inside it is shared through the parent.
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, MainPresenter_Factory.newMainPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  /**
   * The DataManager goes through two injectors, the base-class one and LoginActivity's own; with a
   * cached parent, both calls pass the same object.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, LoginPresenter_Factory.newLoginPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    LoginActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private WebActivity injectWebActivity(WebActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, WebActivityPresenter_Factory.newWebActivityPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    WebActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  /**
   * Uses the same presenter type as WebActivity but still receives its own new instance.
   */
  private RZWebActivity injectRZWebActivity(RZWebActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, WebActivityPresenter_Factory.newWebActivityPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    RZWebActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, SettingPresenter_Factory.newSettingPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    SettingActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private MineActivity injectMineActivity(MineActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, MinePresenter_Factory.newMinePresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, AddressPresenter_Factory.newAddressPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  /**
   * Same presenter type as AddressActivity; each activity instance gets a separate presenter
   * object.
   */
  private AddressManagerActivity injectAddressManagerActivity(AddressManagerActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(
        instance, AddressPresenter_Factory.newAddressPresenter(getDataManager()));
    BaseMVPActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  /**
   * The four gesture screens have no presenter and receive only the DataManager.
   */
  private GesturesActivity injectGesturesActivity(GesturesActivity instance) {
    GesturesActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private GesturesLoginActivity injectGesturesLoginActivity(GesturesLoginActivity instance) {
    GesturesLoginActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private GesturesManagerActivity injectGesturesManagerActivity(GesturesManagerActivity instance) {
    GesturesManagerActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  private GesturesUnLockActivity injectGesturesUnLockActivity(GesturesUnLockActivity instance) {
    GesturesUnLockActivity_MembersInjector.injectMDataManager(instance, getDataManager());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters reject null at once with NullPointerException, and
   * build() rejects a missing input with IllegalStateException naming the class.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // For example, builder().appComponent(c).build() with no activity module fails here with
      // "com.lannedor.shop.dagger.module.ActivityModule must be set".
      if (activityModule == null) { throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");}
      if (appComponent == null) { throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
