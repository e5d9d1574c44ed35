/*
 * Dagger factory with no state for the io scheduler. The shared INSTANCE's get() delegates through
 * provideIo and its proxy to AppSchedulers.io(), and checkNotNull rejects a null result.
 */
package com.dornetor.tvaddict.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class IoSchedulerFactory implements Factory<Scheduler> {
  private static final IoSchedulerFactory INSTANCE = new IoSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideIo();
  }

  public static IoSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideIo() {
    return proxyProvideIo();
  }

  public static Scheduler proxyProvideIo() {
    return Preconditions.checkNotNull(
        AppSchedulers.io(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
