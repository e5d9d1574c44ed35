/*
 * Builds a Logger by taking a LoggingSwitch from its provider and passing it to the module's
 * provideLogger, failing with a NullPointerException if the module returns null. get() delegates
 * through the static proxy, so the switch is fetched anew on each call and no Logger is cached
 * here.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.LoggingSwitch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<Logger> {
  private final AppModule module;

  private final Provider<LoggingSwitch> loggingSwitchProvider;

  public ConfigFactory(AppModule module, Provider<LoggingSwitch> loggingSwitchProvider) {
    this.module = module;
    this.loggingSwitchProvider = loggingSwitchProvider;
  }

  @Override
  public Logger get() {
    return proxyProvideConfig(module, loggingSwitchProvider);
  }

  public static ConfigFactory create(AppModule module,
      Provider<LoggingSwitch> loggingSwitchProvider) {
    return new ConfigFactory(module, loggingSwitchProvider);
  }

  public static Logger proxyProvideConfig(AppModule instance,
      Provider<LoggingSwitch> loggingSwitchProvider) {
    // The switch is resolved only when a Logger is requested, not when the factory is built.
    return provideConfig(instance, loggingSwitchProvider.get());
  }

  public static Logger provideConfig(AppModule instance, LoggingSwitch loggingSwitch) {
    return Preconditions.checkNotNull(instance.provideLogger(loggingSwitch), "Cannot return null from a non-@Nullable @Provides method");
  }
}
