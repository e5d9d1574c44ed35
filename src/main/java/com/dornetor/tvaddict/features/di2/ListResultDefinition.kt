/*
 * Supplies a SeriesCacheSource typed for List<Image>, building a new one per call with a
 * SchedulerProvider and a Logger fetched from koinContext.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.image.Image
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource
import com.dornetor.tvaddict.logging.Logger

internal class ListResultDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeriesCacheSource<List<Image>> {
    override fun invoke(it: n.b.c.e.a_2): SeriesCacheSource<List<Image>> {
        // The List<Image> type argument is fixed by the declared return type; the two dependency
        // lookups carry no generic information.
        return SeriesCacheSource(
            schedulersProvider = koinContext.c().a().a(n.b.c.d.d_2("", SchedulerProvider::class, null, n.b.c.e.b_2.a()))  as SchedulerProvider,
            localLogger = koinContext.c().a().a(n.b.c.d.d_2("", Logger::class, null, n.b.c.e.b_2.a()))  as Logger
        )
    }

}
