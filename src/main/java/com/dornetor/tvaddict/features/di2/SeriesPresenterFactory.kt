/*
 * Builds a TrendingSeriesSource from five dependencies resolved through koinContext, each under an
 * empty name: ShowRepository, ShowFlow, ShowToUiSeriesMapper, MainUiSeriesComparator and
 * SchedulerProvider.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.di.ShowFlow
import com.dornetor.tvaddict.features.mainuiseries.MainUiSeriesComparator
import com.dornetor.tvaddict.features.mainuiseries.TrendingSeriesSource
import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper
import com.dornetor.tvaddict.remote.ShowRepository
import n.b.c.d.d_2
import app.scheduler.SchedulerProvider

internal class SeriesPresenterFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, TrendingSeriesSource> {
  override operator fun invoke(it: n.b.c.e.a_2) : TrendingSeriesSource {
    val koin = koinContext
    // Arguments are evaluated left to right. The first lookup or cast that fails therefore throws
    // before the later ones run and before the source is constructed, so a missing ShowRepository
    // surfaces ahead of a missing SchedulerProvider.
    return TrendingSeriesSource(koin.c().a().a(d_2("", ShowRepository::class, null, n.b.c.e.b_2.a())) as ShowRepository, koin.c().a().a(d_2("", ShowFlow::class, null, n.b.c.e.b_2.a())) as ShowFlow, koin.c().a().a(d_2("", ShowToUiSeriesMapper::class, null, n.b.c.e.b_2.a())) as ShowToUiSeriesMapper, koin.c().a().a(d_2("", MainUiSeriesComparator::class, null, n.b.c.e.b_2.a())) as MainUiSeriesComparator, koin.c().a().a(d_2("", SchedulerProvider::class, null, n.b.c.e.b_2.a())) as SchedulerProvider)
  }
}
