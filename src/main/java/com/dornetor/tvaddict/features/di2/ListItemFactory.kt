/*
 * Builds a UiSeriesListProvider from four values, each fetched through the koinContext held by the
 * factory. The invoke argument is never read.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

class ListItemFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, UiSeriesListProvider> {
  override fun invoke(p1: n.b.c.e.a_2): UiSeriesListProvider {
    // The values are fetched in constructor order: data source, SeriesModule, DefaultSeriesScope,
    // scheduler provider. Each fetch passes a d_2 with an empty string and null besides the class,
    // so reordering these lines would break the match to the parameters.
    return UiSeriesListProvider(
        koinContext.c().a()
            .a(d_2("", UserSeriesDataSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", SeriesModule::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", DefaultSeriesScope::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", SchedulerProvider::class, null, b_2.a()))
    )
  }

}
