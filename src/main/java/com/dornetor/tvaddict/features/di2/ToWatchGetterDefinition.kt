/*
 * Constructs nothing itself: invoke asks koinContext for an EpisodeCache and returns that object,
 * cast to EpisodeCache.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache

internal class ToWatchGetterDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> EpisodeCache {
    override fun invoke(it: n.b.c.e.a_2): EpisodeCache {
        return koinContext.c().a().a(n.b.c.d.d_2("", EpisodeCache::class, null, n.b.c.e.b_2.a()))  as EpisodeCache
    }

}
