package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.data.remote.CacheEpisodeMapper
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.data.remote.TimezoneTimestampParser
import com.dornetor.tvaddict.data.remote.TvdbEpisodeMapper
import com.dornetor.tvaddict.logging.util.AirTimeParser
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal object EpisodeModule {

    fun defineModule(module: ModuleDefinition) {
        with(module) {
            // Each binding's type comes from its provider's return type, and as a factory every
            // request builds a new object.
            factory(definition = EpisodeRepositoryProvider(module))
            factory(definition = ImageFactoryProvider)
            factory(definition = ImageRepositoryProvider(module))
        }
    }

    class EpisodeRepositoryProvider(val module: ModuleDefinition) : Function1<ParameterList, TvdbEpisodeMapper> {

        /**
         * Any injection parameters are ignored; the parser is resolved from the module on every
         * call.
         */
        override fun invoke(it: ParameterList): TvdbEpisodeMapper {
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

        /**
         * This lookup fails at call time if no AirTimeParser binding can be found.
         */
        override fun invoke(it: ParameterList): TimezoneTimestampParser {
            val airTimeParser: AirTimeParser = module.get()

            return TimezoneTimestampParser(airTimeParser)
        }
    }
}
