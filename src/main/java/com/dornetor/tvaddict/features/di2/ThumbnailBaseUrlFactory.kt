/*
 * Yields the thumbnail base URL. It returns the JVM system property tvaddict.image.url when that
 * property is set. Otherwise it reads the thumbnail_base_url string resource from a Resources
 * instance fetched through koinContext.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources
import com.dornetor.tvaddictfree2.R
import n.b.c.d.d_2
import n.b.c.e.b_2

class ThumbnailBaseUrlFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, String> {
  override fun invoke(p1: n.b.c.e.a_2): String {
    // The elvis operator falls back only on null, so a property set to an empty string is returned
    // unchanged and Resources is never fetched.
    return System.getProperty("tvaddict.image.url") ?: (koinContext.c().a()
        .a<Resources>(d_2("", Resources::class, null, b_2.a()))).getString(R.string.thumbnail_base_url)
  }
}
