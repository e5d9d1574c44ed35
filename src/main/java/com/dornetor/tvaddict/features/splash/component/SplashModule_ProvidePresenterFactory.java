package com.dornetor.tvaddict.features.splash.component;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.splash.SplashPresenter;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import e.c.b_2;
import e.c.c_2;

public final class SplashModule_ProvidePresenterFactory implements b_2<SplashPresenter> {
  private final SplashModule module;
  private final g.a.a_2<RemoteDataSource> serviceProvider;
  private final g.a.a_2<AppPreferences> configProvider;

  public SplashModule_ProvidePresenterFactory(
          SplashModule module,
          g.a.a_2<RemoteDataSource> serviceProvider,
          g.a.a_2<AppPreferences> configProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Service and config are pulled from their providers on each call, service first.
   */
  @Override
  public SplashPresenter get() {
    return providePresenter(module, serviceProvider.get(), configProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(
          SplashModule module,
          g.a.a_2<RemoteDataSource> serviceProvider,
          g.a.a_2<AppPreferences> configProvider) {
    return new SplashModule_ProvidePresenterFactory(module, serviceProvider, configProvider);
  }

  /**
   * Unlike get, this takes the providers as arguments and ignores the stored ones.
   */
  public static SplashPresenter proxyProvidePresenter(
          SplashModule instance,
          g.a.a_2<RemoteDataSource> serviceProvider,
          g.a.a_2<AppPreferences> configProvider) {
    return providePresenter(instance, serviceProvider.get(), configProvider.get());
  }

  /**
   * All entry points end here, so the same check applies to every presenter the module returns.
   */
  public static SplashPresenter providePresenter(
          SplashModule instance, RemoteDataSource service, AppPreferences config) {
    SplashPresenter provided = instance.providePresenter(service, config);
    return c_2.a(
            provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
