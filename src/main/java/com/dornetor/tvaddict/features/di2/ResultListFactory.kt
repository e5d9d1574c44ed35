/*
 * Builds a SeriesCacheSource whose element type is a list of Season2, from a SchedulerProvider and
 * a Logger resolved through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.di.modules.Season as Season2
import n.b.c.d.d_2
import app.scheduler.SchedulerProvider

/**
 * Its constructor call is the same as in the other three SeriesCacheSource factories here. Only
 * the type argument differs, and each invocation creates a new instance.
 */
internal class ResultListFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, SeriesCacheSource<List<Season2>>> {
  override operator fun invoke(it: n.b.c.e.a_2) : SeriesCacheSource<List<Season2>> {
    val koin = koinContext
    return SeriesCacheSource(koin.c().a().a(d_2("", SchedulerProvider::class, null, n.b.c.e.b_2.a())) as SchedulerProvider, koin.c().a().a(d_2("", Logger::class, null, n.b.c.e.b_2.a())) as Logger)
  }
}
