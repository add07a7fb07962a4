package com.lannedor.shop.dagger.component;

import android.app.Activity;

import com.lannedor.shop.dagger.module.ActivityModule;
import com.lannedor.shop.dagger.scope.ActivityScope;
import com.lannedor.shop.mvp.ui.SplashActivity;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.AddressActivity;
import com.lannedor.shop.mvp.ui.mine.AddressManagerActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesLoginActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesManagerActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesUnLockActivity;
import com.lannedor.shop.mvp.ui.mine.MineActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;
import com.lannedor.shop.mvp.ui.web.act.RZWebActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity getActivity();

    void inject(SplashActivity splashActivity);

    void inject(MainActivity mainActivity);

    void inject(LoginActivity loginActivity);

    void inject(WebActivity webActivity);

    void inject(RZWebActivity rzWebActivity);

    void inject(SettingActivity settingActivity);

    void inject(MineActivity mineActivity);

    void inject(AddressActivity addressActivity);

    void inject(AddressManagerActivity addressManagerActivity);

    void inject(GesturesActivity gesturesActivity);

    void inject(GesturesLoginActivity gesturesLoginActivity);

    void inject(GesturesManagerActivity gesturesManagerActivity);

    void inject(GesturesUnLockActivity gesturesUnLockActivity);
}
