/*
 * Builds a SeriesModule from a SeriesDependencies resolved through koinContext, so that dependency
 * must be resolvable before this runs.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.series.injection.SeriesDependencies
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule
import n.b.c.d.d_2

internal class SeriesModuleFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, SeriesModule> {
  override operator fun invoke(it: n.b.c.e.a_2) : SeriesModule {
    val koin = koinContext
    // The cast throws if the resolved object is not a SeriesDependencies.
    return SeriesModule(koin.c().a().a(d_2("", SeriesDependencies::class, null, n.b.c.e.b_2.a())) as SeriesDependencies)
  }
}
