/*
 * Supplies a SettingsStore by fetching a Context from its provider and passing it to the module's
 * provideSharedPreferences, with a non-null check on the result. get() runs through the static
 * proxy, so each call fetches the Context and calls the module again.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.logging.util.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SettingsStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return proxyProvidePreferences(module, contextProvider);
  }

  public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static SettingsStore proxyProvidePreferences(AppModule instance,
      Provider<Context> contextProvider) {
    return providePreferences(instance, contextProvider.get());
  }

  /**
   * A null store from the module throws NullPointerException here instead of being returned.
   */
  public static SettingsStore providePreferences(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
