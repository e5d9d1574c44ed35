/*
 * Builds a SeriesCacheSource typed for a single Download, from a SchedulerProvider and a Logger
 * resolved through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.Logger
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.di.modules.Download
import n.b.c.d.d_2
import app.scheduler.SchedulerProvider

internal class ResultPairFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, SeriesCacheSource<Download>> {
  override operator fun invoke(it: n.b.c.e.a_2) : SeriesCacheSource<Download> {
    val koin = koinContext
    // The type argument comes only from the declared return type. Otherwise the construction is
    // identical to the List<Season2> and Episode variants.
    return SeriesCacheSource(koin.c().a().a(d_2("", SchedulerProvider::class, null, n.b.c.e.b_2.a())) as SchedulerProvider, koin.c().a().a(d_2("", Logger::class, null, n.b.c.e.b_2.a())) as Logger)
  }
}
