/*
 * Yields the image base URL: the tvaddict.image.url system property when it is set, otherwise the
 * image_base_url string read from a resolved Resources.
 */
package com.dornetor.tvaddict.features.di2

import android.content.res.Resources
import com.dornetor.tvaddictfree2.R
import n.b.c.d.d_2

internal class ImageBaseUrlProvider(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, String> {
  override operator fun invoke(it: n.b.c.e.a_2) : String {
    val koin = koinContext
    // Resources is resolved only when the property is null, because the right side of the elvis
    // operator is evaluated only then.
    return System.getProperty("tvaddict.image.url") ?: (koin.c().a().a(d_2("", Resources::class, null, n.b.c.e.b_2.a())) as Resources).getString(R.string.image_base_url)
  }
}
