/*
 * Builds an AnticipatedSeriesRowSource from five values, each fetched through the koinContext held
 * by the factory. The invoke argument is never read.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.remote.ShowRepository
import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.features.mainuiseries.AnticipatedSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.MainUiSeriesComparator
import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper
import n.b.c.d.d_2
import n.b.c.e.b_2

class SeriesPageFactory(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> AnticipatedSeriesRowSource {
  override fun invoke(context: n.b.c.e.a_2): AnticipatedSeriesRowSource {
    // The values are fetched in constructor order: show repository, ShowFlow, show mapper,
    // comparator, scheduler provider. HomeSeriesFactory requests the same five classes for
    // PopularSeriesRowSource, so the two constructors share one dependency shape.
    return AnticipatedSeriesRowSource(
        koinContext.c().a()
            .a(d_2("", ShowRepository::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", ShowFlow::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", ShowToUiSeriesMapper::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", MainUiSeriesComparator::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", SchedulerProvider::class, null, b_2.a()))
    )
  }
}
