/*
 * Declares the fragment-scoped injector. It depends on AppComponent for shared objects such as the
 * DataManager and adds FragmentModule for the host Activity. It exposes one inject overload per
 * fragment type plus a getter for that Activity. DaggerFragmentComponent implements it, and
 * callers pick the overload by the fragment's static type.
 */
package com.lannedor.shop.dagger.component;

import android.app.Activity;

import com.lannedor.shop.dagger.module.FragmentModule;
import com.lannedor.shop.dagger.scope.FragmentScope;
import com.lannedor.shop.mvp.ui.login.LoginTypeFragment;
import com.lannedor.shop.mvp.ui.mine.MineFragment;
import com.lannedor.shop.mvp.ui.web.fg.CartFragment;
import com.lannedor.shop.mvp.ui.web.fg.HomeFragment;
import com.lannedor.shop.mvp.ui.web.fg.NewsFragment;
import com.lannedor.shop.mvp.ui.web.fg.SortFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Activity getActivity();

    void inject(MineFragment mineFragment);

    void inject(HomeFragment homeFragment);

    void inject(SortFragment sortFragment);

    void inject(NewsFragment newsFragment);
    void inject(CartFragment cartFragment);
    void inject(LoginTypeFragment loginTypeFragment);

}
