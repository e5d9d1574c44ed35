/*
 * Exposes the retry count 2 from RetryCountConstants as a Factory of Integer, so the loader's
 * factory can take it like any other provider.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import dagger.internal.Factory;

public final class RetryCountProvider implements Factory<Integer> {
  /**
   * A single stateless instance; each get recomputes the value.
   */
  private static final RetryCountProvider INSTANCE = new RetryCountProvider();

  public static RetryCountProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Integer get() {
    return retryCountBoxed();
  }

  public static Integer retryCountBoxed() {
    return Integer.valueOf(retryCountValue());
  }

  public static int retryCountValue() {
    return RetryCountConstants.retryCount();
  }
}
