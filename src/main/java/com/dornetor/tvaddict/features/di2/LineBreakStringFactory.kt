/*
 * Produces a String made of a newline followed by the app's R.string.and text, read from Resources
 * fetched through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources
import com.dornetor.tvaddictfree2.R
import n.b.c.d.d_2
import n.b.c.e.b_2

internal class LineBreakStringFactory(
  private val koinContext: n.b.d.a.a_2
) : Function1<n.b.c.e.a_2, String> {

   override fun invoke(context: n.b.c.e.a_2): String {

      val injected0: Resources = koinContext.c().a().a(d_2("", Resources::class, null, b_2.a()))

      // No space is added, so the newline sits directly before the resource text.
      return "\n" + injected0.getString(R.string.and)
   }
}
