/*
 * Singleton factory that creates a brand-new EpisodeCache on each call, with no lookups involved.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache

internal object ToWatchHolderDefinition : (n.b.c.e.a_2) -> EpisodeCache {
    override fun invoke(it: n.b.c.e.a_2): EpisodeCache {
        return EpisodeCache()
    }
}
