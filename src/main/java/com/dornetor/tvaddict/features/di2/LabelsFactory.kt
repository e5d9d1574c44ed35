/*
 * Builds a MillisToTimeLeftMapper from two named Strings and a StringDurationInTimeProvider, all
 * fetched through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapper
import com.dornetor.tvaddict.features.upcomingepisodes.di.StringDurationInTimeProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class LabelsFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, MillisToTimeLeftMapper> {

   override fun invoke(context: n.b.c.e.a_2): MillisToTimeLeftMapper {

      // The two Strings share a type and differ only by the names STRING_AND and
      // STRING_EMPTY_SPACE. Swapping these names would still compile but hand the wrong text to
      // the mapper.
      val injected0: String = koinContext.c().a().a(d_2("STRING_AND", String::class, null, b_2.a()))
      val injected1: String = koinContext.c().a().a(d_2("STRING_EMPTY_SPACE", String::class, null, b_2.a()))
      val injected2: StringDurationInTimeProvider = koinContext.c().a().a(d_2("", StringDurationInTimeProvider::class, null, b_2.a()))

      return MillisToTimeLeftMapper(injected0, injected1, injected2)
   }
}
