/*
 * Builds a ToWatchSectionLoader from nine dependencies fetched one by one through koinContext.
 * Most are looked up by class alone; only the Int carries the name INT_TIMEOUT_SERIES. The lookups
 * run in declaration order, and their results are passed positionally to the constructor with
 * nothing transformed in between.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesWriter
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory
import com.dornetor.tvaddict.features.mainuiseries.ToWatchSectionLoader
import com.dornetor.tvaddict.features.mainseries.mapping.UserSeriesToSingleMapper
import app.scheduler.SchedulerProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class UpcomingComponentFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, ToWatchSectionLoader> {

   override fun invoke(context: n.b.c.e.a_2): ToWatchSectionLoader {

      val injected0: UserDataRepository = koinContext.c().a().a(d_2("", UserDataRepository::class, null, b_2.a()))
      val injected1: UserSeriesDataSource = koinContext.c().a().a(d_2("", UserSeriesDataSource::class, null, b_2.a()))
      val injected2: StringComparator = koinContext.c().a().a(d_2("", StringComparator::class, null, b_2.a()))
      val injected3: UnwatchedSeriesFactory = koinContext.c().a().a(d_2("", UnwatchedSeriesFactory::class, null, b_2.a()))
      val injected4: Clock = koinContext.c().a().a(d_2("", Clock::class, null, b_2.a()))
      val injected5: SchedulerProvider = koinContext.c().a().a(d_2("", SchedulerProvider::class, null, b_2.a()))
      val injected6: UserSeriesToSingleMapper = koinContext.c().a().a(d_2("", UserSeriesToSingleMapper::class, null, b_2.a()))
      // Since any Int could match by type, this name is what picks the right value. It must equal
      // the name the Int was registered under.
      val injected7: Int = koinContext.c().a().a(d_2("INT_TIMEOUT_SERIES", Int::class, null, b_2.a()))
      val injected8: UnwatchedEpisodesWriter = koinContext.c().a().a(d_2("", UnwatchedEpisodesWriter::class, null, b_2.a()))

      // Arguments follow the lookup order, with UserDataRepository first and
      // UnwatchedEpisodesWriter last. Adding a dependency means adding both a lookup and the
      // matching constructor slot.
      return ToWatchSectionLoader(injected0, injected1, injected2, injected3, injected4, injected5, injected6, injected7, injected8)
   }
}
