/*
 * Adapts SplashModule.providePresenter to the Factory interface and holds the module plus two
 * providers for its arguments. The get method and the static proxy resolve both providers at call
 * time, service first and then config. They pass the results to the static providePresenter, which
 * calls the module and rejects a null result.
 */
package com.dornetor.tvaddict.features.splash.component;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.splash.SplashPresenter;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;
  private final javax.inject.Provider<RemoteDataSource> serviceProvider;
  private final javax.inject.Provider<AppPreferences> configProvider;

  public SplashModule_ProvidePresenterFactory(
          SplashModule module,
          javax.inject.Provider<RemoteDataSource> serviceProvider,
          javax.inject.Provider<AppPreferences> configProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each get call asks both providers again and builds a new presenter; reuse comes only from
    // the DoubleCheck wrapper in the component.
    return providePresenter(module, serviceProvider.get(), configProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(
          SplashModule module,
          javax.inject.Provider<RemoteDataSource> serviceProvider,
          javax.inject.Provider<AppPreferences> configProvider) {
    return new SplashModule_ProvidePresenterFactory(module, serviceProvider, configProvider);
  }

  public static SplashPresenter proxyProvidePresenter(
          SplashModule instance,
          javax.inject.Provider<RemoteDataSource> serviceProvider,
          javax.inject.Provider<AppPreferences> configProvider) {
    return providePresenter(instance, serviceProvider.get(), configProvider.get());
  }

  public static SplashPresenter providePresenter(
          SplashModule instance, RemoteDataSource service, AppPreferences config) {
    SplashPresenter provided = instance.providePresenter(service, config);
    return Preconditions.checkNotNull(
            provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
