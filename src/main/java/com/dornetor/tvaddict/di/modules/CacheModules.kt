/*
 * Registers the Koin definitions for the local cache. Each top-level module value passes its
 * ModuleDefinition to a helper that adds definitions to it. The Room database is one single, and
 * each DAO single is taken from it. Factories supply a clock, two named lifetime numbers and a
 * validity store built from them.
 */
package com.dornetor.tvaddict.di.modules

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao
import com.dornetor.tvaddict.core.data.cache.image.ImageDao
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.core.data.cache.validity.CacheDao
import com.dornetor.tvaddict.cache.validation.Clock
import com.dornetor.tvaddict.cache.validation.SystemClock
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.cache.validation.ValidityStoreImpl
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

val viewModelModule = module {
    CoreServicesModule(this)
}

val imageCacheModule = module {
    imageModuleDefinition.body(this)
}

val seriesDatabaseModule = module { SeriesDatabaseModule.defineDatabases(this) }

val databaseModule = module {
    TvdbApiModule(this)
}

val factoryModule = module {
    FactoryModule.defineFactories(this)
}

val repositoryModule = module {
    EpisodeModule.defineModule(this)
}

/**
 * Goes from version 7 to 8 by dropping CachedImage and ImagesValidity and recreating them empty,
 * so the cached image rows are discarded rather than converted.
 */
private val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("DROP TABLE CachedImage")
        database.execSQL("DROP TABLE ImagesValidity")

        database.execSQL(
            "CREATE TABLE `CachedImage` (`id` INTEGER, `seriesId` INTEGER, `keyType` TEXT, `subKey` TEXT, `fileName` TEXT, `resolution` TEXT, `averageRating` FLOAT, `ratingCount` INTEGER, `thumbnail` TEXT, `name` TEXT, PRIMARY KEY(`id`))"
        )

        database.execSQL(
            "CREATE TABLE `ImagesValidity` (`id` INTEGER, `seriesId` INTEGER, `lastUpdatedMillis` LONG, PRIMARY KEY(`id`))"
        )
    }
}

private object FactoryModule {

    fun defineFactories(module: ModuleDefinition) {
        with(module) {
            // A factory builds a new instance on every resolution, so no instance is shared.
            factory<Clock> { SystemClock() }
            // Both lifetime values are Int, so the names are what tell them apart: 24 here and 24
            // * 14 = 336 for images.
            factory("LONG_EPISODE_CACHE_LIVE_TIME") { 24 }
            factory("LONG_IMAGE_CACHE_LIVE_TIME") { 24 * 14 }
            factory<ValidityStore> {
                // The three unnamed get() calls resolve by parameter type, and the last two select
                // the lifetimes by name.
                ValidityStoreImpl(
                    get(), get(), get(),
                    get("LONG_EPISODE_CACHE_LIVE_TIME"),
                    get("LONG_IMAGE_CACHE_LIVE_TIME")
                )
            }
        }
    }
}

private object SeriesDatabaseModule {

    fun defineDatabases(module: ModuleDefinition) {
        with(module) {
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when it has
            // no migration path, which wipes the cache.
            single {
                Room.databaseBuilder(
                    get<Context>(),
                    SeriesDatabase::class.java,
                    "CachedSeriesDatabase"
                ).fallbackToDestructiveMigration().build()
            }
            // Every DAO comes from the one SeriesDatabase single, so all four share a database
            // instance.
            single<SeriesDao> { get<SeriesDatabase>().cachedSeriesDao() }
            single<EpisodeDao> { get<SeriesDatabase>().cachedEpisodesDao() }
            single<CacheDao> { get<SeriesDatabase>().cacheValidationDao() }
            single<ImageDao> { get<SeriesDatabase>().cachedImagesDao() }
        }
    }
}
