/*
 * Dagger factory for LoginPresenter: get() pulls the remote data source, logger and migrator from
 * their providers and asks LoginModule to build the presenter, rejecting null.
 */
package com.dornetor.tvaddict.features.login.di;

import com.dornetor.tvaddict.features.login.LoginPresenter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.h.migration.UserMigrator;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final LoginModule module;

  private final javax.inject.Provider<RemoteDataSource> repositoryProvider;

  private final javax.inject.Provider<Logger> trackerProvider;

  private final javax.inject.Provider<UserMigrator> authServiceProvider;

  /**
   * Stores the module and providers without calling them.
   */
  public LoginPresenterFactory(LoginModule module,
      javax.inject.Provider<RemoteDataSource> repositoryProvider, javax.inject.Provider<Logger> trackerProvider,
      javax.inject.Provider<UserMigrator> authServiceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter; DaggerLoginComponent wraps this factory in DoubleCheck so
    // its injection sees one instance per component.
    return proxyProvideLoginPresenter(module, repositoryProvider, trackerProvider, authServiceProvider);
  }

  public static LoginPresenterFactory create(LoginModule module,
      javax.inject.Provider<RemoteDataSource> repositoryProvider, javax.inject.Provider<Logger> trackerProvider,
      javax.inject.Provider<UserMigrator> authServiceProvider) {
    return new LoginPresenterFactory(module, repositoryProvider, trackerProvider, authServiceProvider);
  }

  public static LoginPresenter proxyProvideLoginPresenter(LoginModule instance,
      javax.inject.Provider<RemoteDataSource> repositoryProvider, javax.inject.Provider<Logger> trackerProvider,
      javax.inject.Provider<UserMigrator> authServiceProvider) {
    // The three providers are resolved at this point, in the order data source, logger, migrator,
    // so the AppComponent is queried only when a presenter is built.
    return provideLoginPresenter(instance, repositoryProvider.get(), trackerProvider.get(),
        authServiceProvider.get());
  }

  public static LoginPresenter provideLoginPresenter(LoginModule instance,
      RemoteDataSource repository, Logger tracker, UserMigrator authService) {
    LoginPresenter presenter = instance.provideLoginPresenter(repository, tracker, authService);
    // A null presenter from the module throws NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
