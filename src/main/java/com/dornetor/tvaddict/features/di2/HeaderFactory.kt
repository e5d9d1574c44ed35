/*
 * Builds a WatchingSectionLoader from four values, each fetched through the koinContext held by
 * the factory. The invoke argument is never read.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.mainuiseries.WatchingSectionLoader
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import n.b.c.d.d_2
import n.b.c.e.b_2

class HeaderFactory(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> WatchingSectionLoader {
  override fun invoke(context: n.b.c.e.a_2): WatchingSectionLoader {
    // The values are fetched in constructor order: data source, user data repository, mapper,
    // scheduler provider. These are the same four classes that FooterFactory requests, and each
    // d_2 carries only the class and an empty string.
    return WatchingSectionLoader(
        koinContext.c().a()
            .a(d_2("", UserSeriesDataSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", UserDataRepository::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", UserSeriesToUiSeriesMapper::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", SchedulerProvider::class, null, b_2.a()))
    )
  }
}
