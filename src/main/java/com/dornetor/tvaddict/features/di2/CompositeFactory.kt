/*
 * Builds an UpcomingEpisodeMapper from a MillisToTimeLeftMapper and a TimestampParser, both
 * fetched through koinContext by class when invoke runs.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapper
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapper
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class CompositeFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, UpcomingEpisodeMapper> {

   override fun invoke(context: n.b.c.e.a_2): UpcomingEpisodeMapper {

      val injected0: MillisToTimeLeftMapper = koinContext.c().a().a(d_2("", MillisToTimeLeftMapper::class, null, b_2.a()))
      val injected1: TimestampParser = koinContext.c().a().a(d_2("", TimestampParser::class, null, b_2.a()))

      // The time-left mapper comes first and the timestamp parser second, matching the order of
      // the lookups.
      return UpcomingEpisodeMapper(injected0, injected1)
   }
}
