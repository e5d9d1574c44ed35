/*
 * Registers the user-sync mappers and the repository with Koin.
 */
package com.dornetor.tvaddict.series.sync

import app.schedulerNamedIO as ioSchedulerName
import app.schedulerNamedMain as mainSchedulerName
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger
import org.koin.dsl.module.module

val userModule = module {
    // Each factory creates a new mapper for every injection, while the single below shares one
    // repository instance.
    factory { SeriesUserMapper() }
    factory { EpisodeUserMapper() }
    factory { SeriesMapMerger() }
    single<UserDataRepository> {
        // The eight unnamed get() calls resolve from the constructor's parameter types. The last
        // two fetch the IO and main schedulers by name, so their order must match the constructor.
        SeriesSyncRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(ioSchedulerName),
                get(mainSchedulerName))
    }
}
