/*
 * Exposes a UtcClock as a Clock: it is passed to AppModule's static provideClock, whose result is
 * unused, and then returned itself after a non-null check.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.features.home.towatch.injection.Clock;
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClock;
import dagger.internal.Preconditions;

public final class TowatchViewFactory {
  public static Clock provideClock(UtcClock utcClock) {
    AppModule.provideClock(utcClock);
    return Preconditions.checkNotNull(utcClock, "Cannot return null from a non-@Nullable @Provides method");
  }
}
