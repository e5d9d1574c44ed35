/*
 * Supplies a new DefaultSeriesScope per call, built without any resolved dependencies.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope

internal object SeriesScreenProvider : Function1<n.b.c.e.a_2, DefaultSeriesScope> {
  override operator fun invoke(it: n.b.c.e.a_2) : DefaultSeriesScope = DefaultSeriesScope()
}
