/*
 * Builds a FavouriteSeriesRowSource by fetching a UserSeriesDataSource, a
 * UserSeriesToUiSeriesMapper and a SchedulerProvider through koinContext, then passing them
 * straight to its constructor.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.mainuiseries.FavouriteSeriesRowSource
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToUiSeriesMapper
import app.scheduler.SchedulerProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class AltEpisodeSectionFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, FavouriteSeriesRowSource> {

   override fun invoke(context: n.b.c.e.a_2): FavouriteSeriesRowSource {

      val injected0: UserSeriesDataSource = koinContext.c().a().a(d_2("", UserSeriesDataSource::class, null, b_2.a()))
      val injected1: UserSeriesToUiSeriesMapper = koinContext.c().a().a(d_2("", UserSeriesToUiSeriesMapper::class, null, b_2.a()))
      val injected2: SchedulerProvider = koinContext.c().a().a(d_2("", SchedulerProvider::class, null, b_2.a()))

      // Arguments go in the same order as the lookups above: data source, mapper, then scheduler
      // provider. Any change to FavouriteSeriesRowSource's parameters needs a matching lookup
      // here.
      return FavouriteSeriesRowSource(injected0, injected1, injected2)
   }
}
