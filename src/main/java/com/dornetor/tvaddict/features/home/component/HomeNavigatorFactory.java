/*
 * Builds a HomeNavigator on each get() by calling get() on the stored a_2 holder and passing the
 * result to HomeModule.provideNavigator. The result then goes through e.c.c_2.a before it is
 * returned. create() and the constructor only store the module and the holder.
 */
package com.dornetor.tvaddict.features.home.component;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.home.HomeNavigator;

import g.a.a_2;

public final class HomeNavigatorFactory implements e.c.b_2<HomeNavigator> {
  private final HomeModule module;

  private final a_2<RemoteDataSource> remoteDataSourceProvider;

  public HomeNavigatorFactory(
      HomeModule module, a_2<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static HomeNavigatorFactory create(
      HomeModule module, a_2<RemoteDataSource> remoteDataSourceProvider) {
    return new HomeNavigatorFactory(module, remoteDataSourceProvider);
  }

  public static HomeNavigator provideNavigator(HomeModule module,
      a_2<RemoteDataSource> remoteDataSourceProvider) {
    return proxyProvideNavigator(module, remoteDataSourceProvider.get());
  }

  public static HomeNavigator proxyProvideNavigator(HomeModule module,
      RemoteDataSource remoteDataSource) {
    HomeNavigator navigator = module.provideNavigator(remoteDataSource);
    e.c.c_2.a(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

  /**
   * Each call yields a new HomeNavigatorImpl, because the module constructs one every time.
   */
  @Override
  public HomeNavigator get() {
    return provideNavigator(module, remoteDataSourceProvider);
  }
}
