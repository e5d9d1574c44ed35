package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.episode.EpisodesService
import com.dornetor.tvaddict.schedulers.SourceApi
import com.dornetor.tvaddict.schedulers.SourceCache
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository
import com.dornetor.tvaddict.data.repository.episode.EpisodeRepository
import com.dornetor.tvaddict.data.repository.episode.EpisodeValidityStore
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper
import com.dornetor.tvaddict.tvdbv2.episode.Episode
import app.AppModules
import f.a.q
import org.koin.dsl.module.module

val episodeModuleDefinition = module {
    // Loaders are shared by the repository definition below, not registered on their own
    val episodeApi = object : SourceApi<Episode> {
        override fun loadSeries(id: Int): q<Episode> {
            // Looked up on each load call, not when the module is built.
            val episodesService: EpisodesService = get()
            return episodesService.downloadEpisode(id.toLong())
        }

    }

    val episodesApi = object : SourceApi<List<Episode>> {
        override fun loadSeries(id: Int): q<List<Episode>> {
            val episodesService: EpisodesService = get()
            return episodesService.downloadSeriesEpisodes(id.toLong())
        }

    }

    factory {
        TimestampParser(get())
    }

    factory {
        TvdbEpisodeMapper(get())
    }

    // A factory, so each injection gets its own store.
    factory {
        EpisodeValidityStore()
    }

    // One instance, so both SourceCache wrappers are shared by every caller.
    single<EpisodeRepository> {
        // Positional arguments must follow constructor order; the two named determinators keep the
        // same episode-then-episodes order as the SourceCache pair.
        EpisodeCacheRepository(
                get(),
                SourceCache(episodeApi),
                SourceCache(episodesApi),
                get(),
                get(),
                get(),
                get(),
                get(AppModules.ioSchedulerName()),
                get(),
                get(),
                get(),
                get("CACHEDETERMINATOR_EPISODE"),
                get("CACHEDETERMINATOR_EPISODES")
        )
    }
}
