/*
 * Builds a StringDurationInTimeProvider around the Resources instance fetched through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources
import com.dornetor.tvaddict.features.upcomingepisodes.di.StringDurationInTimeProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class ResourcesHolderFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, StringDurationInTimeProvider> {

   override fun invoke(context: n.b.c.e.a_2): StringDurationInTimeProvider {

      val injected0: Resources = koinContext.c().a().a(d_2("", Resources::class, null, b_2.a()))

      // The provider receives the fetched Resources directly, so its text comes from whatever
      // Resources koinContext supplies.
      return StringDurationInTimeProvider(injected0)
   }
}
