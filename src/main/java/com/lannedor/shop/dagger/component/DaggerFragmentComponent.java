/*
 * Builds the fragment-level object graph. A Builder collects a FragmentModule and an AppComponent,
 * build() checks that both are present, and the constructor stores a cached Activity provider and
 * the AppComponent. Each inject overload hands off to a private helper. The helper creates a new
 * presenter around the DataManager taken from the AppComponent and writes it, and the DataManager
 * itself, into the fragment's fields through the MembersInjector helpers. The Activity is shared
 * for the life of one component instance, while presenters are rebuilt on every inject call, so a
 * fragment injected twice gets two different presenters.
 */
package com.lannedor.shop.dagger.component;

import android.app.Activity;

import com.lannedor.shop.base.fragment.BaseMVPFragment_MembersInjector;
import com.lannedor.shop.dagger.module.FragmentModule;
import com.lannedor.shop.dagger.module.FragmentModule_ProvideActivityFactory;
import com.lannedor.shop.mvp.presenter.LoginTypePresenter_Factory;
import com.lannedor.shop.mvp.presenter.MinePresenter_Factory;
import com.lannedor.shop.mvp.presenter.WebFragmentPresenter_Factory;
import com.lannedor.shop.mvp.ui.login.LoginTypeFragment;
import com.lannedor.shop.mvp.ui.mine.MineFragment;
import com.lannedor.shop.mvp.ui.web.fg.CartFragment;
import com.lannedor.shop.mvp.ui.web.fg.CartFragment_MembersInjector;
import com.lannedor.shop.mvp.ui.web.fg.HomeFragment;
import com.lannedor.shop.mvp.ui.web.fg.HomeFragment_MembersInjector;
import com.lannedor.shop.mvp.ui.web.fg.NewsFragment;
import com.lannedor.shop.mvp.ui.web.fg.NewsFragment_MembersInjector;
import com.lannedor.shop.mvp.ui.web.fg.SortFragment;
import com.lannedor.shop.mvp.ui.web.fg.SortFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of the DataManager for every injection. It is asked afresh on each use, so whether
   * fragments share one DataManager is decided by the AppComponent, not by this class.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. The Builder has already rejected a missing module or
   * AppComponent, so neither value read here is null.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(MineFragment mineFragment) {
    // Each public inject overload only forwards to its private helper. The helper's returned
    // instance is discarded because the fragment is filled in place.
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SortFragment sortFragment) {
    injectSortFragment(sortFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(LoginTypeFragment loginTypeFragment) {
    injectLoginTypeFragment(loginTypeFragment);
  }

  /**
   * Gives the fragment a new MinePresenter built around the AppComponent's DataManager, then
   * stores the DataManager in the base fragment field. checkNotNull turns a null from
   * getDataManager into a NullPointerException with the quoted message rather than injecting null.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        MinePresenter_Factory.newMinePresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the Mine path but with a WebFragmentPresenter, plus a third step. HomeFragment has its
   * own DataManager field, so the DataManager is written twice: once into the BaseMVPFragment
   * field and once into HomeFragment's. Sort, News and Cart below follow the same three steps.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        WebFragmentPresenter_Factory.newWebFragmentPresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SortFragment injectSortFragment(SortFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        WebFragmentPresenter_Factory.newWebFragmentPresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    SortFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        WebFragmentPresenter_Factory.newWebFragmentPresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    NewsFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        WebFragmentPresenter_Factory.newWebFragmentPresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    CartFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Like the Mine path but with a LoginTypePresenter. No subclass injector is called, so only the
   * two base fields are set.
   */
  private LoginTypeFragment injectLoginTypeFragment(LoginTypeFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(
        instance,
        LoginTypePresenter_Factory.newLoginTypePresenter(
            Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method")));
    BaseMVPFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two inputs before the component exists. Both setters must be called, in either
   * order, before build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type's canonical class name. For
     * example, calling build() without fragmentModule(...) reports FragmentModule's name followed
     * by " must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) { throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");}
      if (appComponent == null) { throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");}
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null at once, so build() only sees a missing module when this setter was never
      // called.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
