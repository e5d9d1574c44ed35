/*
 * Supplies a String from the module's static provideEmptyValue; get, provideApiKey and
 * proxyProvideApiKey form one chain with no state, and a null result throws.
 */
package com.dornetor.tvaddict.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  static {
    new ApiKeyFactory();
  }

  @Override
  public String get() {
    return provideApiKey();
  }

  public static String provideApiKey() {
    return proxyProvideApiKey();
  }

  public static String proxyProvideApiKey() {
    return Preconditions.checkNotNull(AppModule.provideEmptyValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
