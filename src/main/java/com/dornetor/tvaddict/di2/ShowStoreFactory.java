/*
 * Supplies a TokenProvider built from an AuthApi, a Logger and a TokenClock. get() passes the
 * module and the three providers to proxyProvideTokenProvider, which resolves them in that order
 * and calls the module's provideTokenProvider, and provideTokenProvider then rejects a null
 * result. No TokenProvider is cached here, so each get() resolves all three inputs and builds
 * through the module again.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.api.auth.AuthApi;
import com.dornetor.tvaddict.api.auth.TokenClock;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowStoreFactory implements Factory<TokenProvider> {
  private final AppModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The clock is injected as a provider, so it is resolved only when a TokenProvider is built.
   */
  private final Provider<TokenClock> tokenClockProvider;

  public ShowStoreFactory(AppModule module, Provider<AuthApi> authApiProvider,
  Provider<Logger> loggerProvider, Provider<TokenClock> tokenClockProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.loggerProvider = loggerProvider;
    this.tokenClockProvider = tokenClockProvider;
  }

  @Override
  public TokenProvider get() {
    return proxyProvideTokenProvider(module, authApiProvider, loggerProvider, tokenClockProvider);
  }

  public static ShowStoreFactory create(AppModule module, Provider<AuthApi> authApiProvider,
      Provider<Logger> loggerProvider, Provider<TokenClock> tokenClockProvider) {
    return new ShowStoreFactory(module, authApiProvider, loggerProvider, tokenClockProvider);
  }

  public static TokenProvider proxyProvideTokenProvider(AppModule instance,
      Provider<AuthApi> authApiProvider, Provider<Logger> loggerProvider,
      Provider<TokenClock> tokenClockProvider) {
    // Arguments are evaluated left to right, AuthApi, then Logger, then TokenClock; if one
    // provider throws, the later ones are not asked.
    return provideTokenProvider(instance, authApiProvider.get(), loggerProvider.get(), tokenClockProvider.get());
  }

  public static TokenProvider provideTokenProvider(AppModule instance, AuthApi authApi,
      Logger logger, TokenClock tokenClock) {
    return Preconditions.checkNotNull(instance.provideTokenProvider(authApi, logger, tokenClock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
