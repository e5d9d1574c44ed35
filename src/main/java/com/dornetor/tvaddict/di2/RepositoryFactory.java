/*
 * Supplies a Binding built from a Logger: get() hands the module and the Logger provider to the
 * static proxy, which resolves the Logger and calls the module's provideBinding. A null Binding
 * fails the non-null check. Each request resolves the Logger and calls the module again, since
 * nothing is cached.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.binding.Binding;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Binding> {
  private final AppModule module;

  private final Provider<Logger> loggerProvider;

  public RepositoryFactory(AppModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Binding get() {
    return proxyProvideRepository(module, loggerProvider);
  }

  public static RepositoryFactory create(AppModule module, Provider<Logger> loggerProvider) {
    return new RepositoryFactory(module, loggerProvider);
  }

  public static Binding proxyProvideRepository(AppModule instance,
      Provider<Logger> loggerProvider) {
    // The Logger is fetched only now, when a Binding is requested.
    return provideRepository(instance, loggerProvider.get());
  }

  public static Binding provideRepository(AppModule instance, Logger logger) {
    return Preconditions.checkNotNull(instance.provideBinding(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
