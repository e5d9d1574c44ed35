/*
 * Wires the episode data layer into Koin: two loaders fetch either one episode or a series'
 * episode list from EpisodeService, each is wrapped in a SourceCache, and both feed one
 * EpisodeCacheRepository bound as EpisodeApi. defineModule registers factories for the mapper and
 * timestamp-parser types, then applies episodeModuleDefinition's body to the same module, so every
 * definition lands in the module the caller passes in.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.episode.EpisodeService
import com.dornetor.tvaddict.schedulers.SourceApi
import com.dornetor.tvaddict.schedulers.SourceCache
import com.dornetor.tvaddict.data.remote.EpisodeCacheRepository
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.CacheEpisodeMapper
import com.dornetor.tvaddict.data.remote.TimezoneTimestampParser
import com.dornetor.tvaddict.logging.util.AirTimeParser
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper
import com.dornetor.tvaddict.tvdbv2.episode.Episode
import app.AppModules
import io.reactivex.Single
import org.koin.dsl.module.module

val episodeModuleDefinition = module {
    // Loaders are shared by the repository definition below, not registered on their own
    val episodeApi = object : SourceApi<Episode> {
        // Resolves EpisodeService each time it is called rather than when the module is built, and
        // widens the Int id to Long for the service.
        override fun loadSeries(id: Int): Single<Episode> {
            val episodesService: EpisodeService = get()
            return episodesService.fetchEpisode(id.toLong())
        }

    }

    // Same pattern as episodeApi, but loads all episodes of the series with the given id as one
    // list.
    val episodesApi = object : SourceApi<List<Episode>> {
        override fun loadSeries(id: Int): Single<List<Episode>> {
            val episodesService: EpisodeService = get()
            return episodesService.fetchSeriesEpisodes(id.toLong())
        }

    }

    // Declared with single, so the repository and both SourceCache wrappers are built once and
    // shared. Unnamed get() calls resolve by parameter type, and the named ones select the IO
    // scheduler and the two cache determinators.
    single<EpisodeApi> {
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

internal object EpisodeModule {

    fun defineModule(module: ModuleDefinition) {
        with(module) {
            factory(definition = EpisodeRepositoryProvider(module))
            factory(definition = ImageFactoryProvider)
            factory<TimestampParser>(definition = ImageRepositoryProvider(module))
            // the repository and its loaders
            episodeModuleDefinition.body(module)
        }
    }

    class EpisodeRepositoryProvider(val module: ModuleDefinition) : Function1<ParameterList, TvdbEpisodeMapper> {

        override fun invoke(it: ParameterList): TvdbEpisodeMapper {
            // Resolves the TimestampParser bound in defineModule, which is a
            // TimezoneTimestampParser. The parameter list is ignored.
            val timestampParser: TimestampParser = module.get()

            return TvdbEpisodeMapper(timestampParser)
        }
    }
    object ImageFactoryProvider : Function1<ParameterList, CacheEpisodeMapper> {

        override fun invoke(it: ParameterList): CacheEpisodeMapper {
            return CacheEpisodeMapper()
        }
    }
    class ImageRepositoryProvider(val module: ModuleDefinition) : Function1<ParameterList, TimezoneTimestampParser> {

        override fun invoke(it: ParameterList): TimezoneTimestampParser {
            val airTimeParser: AirTimeParser = module.get()

            return TimezoneTimestampParser(airTimeParser)
        }
    }
}
