/*
 * Creates a presenter on each get by taking the user repository and logger from their providers
 * and handing them to the module. get calls proxyProvidePresenter, which calls providePresenter,
 * which calls the module and rejects a null result. Nothing is cached here, so sharing one
 * presenter depends on the caller wrapping this factory.
 */
package com.dornetor.tvaddict.features.linkguestaccount.di;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountPresenter;

public final class PresenterFactory implements dagger.internal.Factory<LinkGuestAccountPresenter> {

  private final LinkGuestAccountModule module;

  private final javax.inject.Provider<RemoteDataSource> userRepositoryProvider;

  private final javax.inject.Provider<Logger> appComponentProvider;

  public PresenterFactory(
      LinkGuestAccountModule module,
      javax.inject.Provider<RemoteDataSource> userRepositoryProvider,
      javax.inject.Provider<Logger> appComponentProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appComponentProvider = appComponentProvider;
  }

  public static PresenterFactory create(
      LinkGuestAccountModule module,
      javax.inject.Provider<RemoteDataSource> userRepositoryProvider,
      javax.inject.Provider<Logger> appComponentProvider) {
    return new PresenterFactory(module, userRepositoryProvider, appComponentProvider);
  }

  /** Proxies {@link LinkGuestAccountModule#providePresenter(RemoteDataSource, Logger)}. */
  public static LinkGuestAccountPresenter proxyProvidePresenter(
      LinkGuestAccountModule instance,
      javax.inject.Provider<RemoteDataSource> userRepositoryProvider,
      javax.inject.Provider<Logger> appComponentProvider) {
    // Providers are resolved at call time, so each created presenter gets whatever the providers
    // return at that moment.
    return providePresenter(
        instance, userRepositoryProvider.get(), appComponentProvider.get());
  }

  public static LinkGuestAccountPresenter providePresenter(LinkGuestAccountModule instance, RemoteDataSource userRepository, Logger appComponent){
    LinkGuestAccountPresenter presenter = instance.providePresenter(userRepository, appComponent);
    // A null from the module method becomes a NullPointerException with this message rather than
    // reaching the activity.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public LinkGuestAccountPresenter get() {
    return proxyProvidePresenter(module, userRepositoryProvider, appComponentProvider);
  }
}
