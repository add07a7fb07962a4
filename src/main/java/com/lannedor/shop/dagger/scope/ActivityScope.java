package com.lannedor.shop.dagger.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * act 级别
 */
@Scope/*说明为自定义scope*/
//生命周期策略，在什么阶段会被释放，SOURCE在编译阶段被丢弃，CLASS在类加载的时候被丢弃，RUNTIME始终不会被丢弃
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
