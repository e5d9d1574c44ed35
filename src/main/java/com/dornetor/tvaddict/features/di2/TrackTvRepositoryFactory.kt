/*
 * Builds a CachedShowRepository from the resolved TraktService and a named Cache of show lists
 * keyed by String.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.cache.weak.Cache
import com.dornetor.tvaddict.remote.CachedShowRepository
import com.dornetor.tvaddict.remote.TraktService
import com.dornetor.tvaddict.i.trakt.Show
import n.b.c.d.d_2

internal class TrackTvRepositoryFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, CachedShowRepository> {
  override operator fun invoke(it: n.b.c.e.a_2) : CachedShowRepository {
    // Generics are erased, so only the raw Cache type is checked at runtime. The cache registered
    // under MEMORY_CACHE_SHOW must really hold String keys and List<Show> values.
    val koin = koinContext
    // the show cache is registered under its own name
    return CachedShowRepository(koin.c().a().a(d_2("", TraktService::class, null, n.b.c.e.b_2.a())) as TraktService, koin.c().a().a(d_2("MEMORY_CACHE_SHOW", Cache::class, null, n.b.c.e.b_2.a())) as Cache<String, List<Show>>)
  }
}
