/*
 * Supplies a new UtcClock on every call, with no dependencies to resolve.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.towatch.injection.UtcClock

internal object UtcClockProvider : Function1<n.b.c.e.a_2, UtcClock> {
  override operator fun invoke(it: n.b.c.e.a_2) : UtcClock = UtcClock()
}
