package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdater

/**
 * Singleton factory that returns a new UnwatchedEpisodeMapUpdater on each invoke, taking nothing
 * from the given context.
 */
internal object ModelFactory : Function1<n.b.c.e.a_2, UnwatchedEpisodeMapUpdater> {

   override fun invoke(context: n.b.c.e.a_2): UnwatchedEpisodeMapUpdater {

      return UnwatchedEpisodeMapUpdater()
   }
}
