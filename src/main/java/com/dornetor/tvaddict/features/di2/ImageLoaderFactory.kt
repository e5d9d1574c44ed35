/*
 * Builds a GlideImageLoader around a Context resolved through koinContext under an empty name.
 */
package com.dornetor.tvaddict.features.di2

import android.content.Context
import com.dornetor.tvaddict.api.imageloader.GlideImageLoader
import n.b.c.d.d_2

internal class ImageLoaderFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, GlideImageLoader> {
  override operator fun invoke(it: n.b.c.e.a_2) : GlideImageLoader {
    val koin = koinContext
    // Each call constructs a new loader, and a result that is not a Context makes the cast throw.
    return GlideImageLoader(koin.c().a().a(d_2("", Context::class, null, n.b.c.e.b_2.a())) as Context)
  }
}
