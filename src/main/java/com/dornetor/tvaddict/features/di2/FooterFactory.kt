/*
 * Builds a UserSeriesListSource from four values, each fetched through the koinContext held by the
 * factory. The invoke argument is never read.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.mainuiseries.UserSeriesListSource
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import n.b.c.d.d_2
import n.b.c.e.b_2

class FooterFactory(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> UserSeriesListSource {
  override fun invoke(context: n.b.c.e.a_2): UserSeriesListSource {
    // The values are fetched in constructor order: data source, user data repository, mapper,
    // scheduler provider. Each fetch passes a d_2 built from an empty string, the requested class,
    // null and b_2.a().
    return UserSeriesListSource(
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
