/*
 * Declares the Koin module the new UI adds and the list of every module the app starts.
 * newUiModule first runs AppModuleDefinition against the module being built, then adds five
 * definitions whose constructor arguments Koin resolves by type when each instance is created.
 */
package com.dornetor.tvaddict

import app.clientModule
import app.coreModule
import app.schedulerModule
import com.base.core.presentation.navigation.Navigation
import com.bitatron.snazzyrecycling.CoreAdapter
import com.dornetor.tvaddict.cache.weak.Cache
import com.dornetor.tvaddict.cache.weak.WeakCache
import com.dornetor.tvaddict.features.di2.AppModuleDefinition
import com.dornetor.tvaddict.i.trakt.Show
import com.dornetor.tvaddict.ads.homeModule
import com.dornetor.tvaddict.core.presentation.presentationModule
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.di.modules.databaseModule
import com.dornetor.tvaddict.di.modules.factoryModule
import com.dornetor.tvaddict.di.modules.imageCacheModule
import com.dornetor.tvaddict.di.modules.repositoryModule
import com.dornetor.tvaddict.di.modules.seriesDatabaseModule
import com.dornetor.tvaddict.di.modules.viewModelModule
import com.dornetor.tvaddict.di3.servicesModule
import com.dornetor.tvaddict.features.account.about.aboutModule
import com.dornetor.tvaddict.features.newui.search.presentation.searchModule
import com.dornetor.tvaddict.features.seasons.module as seasonsModule
import com.dornetor.tvaddict.features.di.appModule
import com.dornetor.tvaddict.features.di2.featuresModule
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.module as toWatchModule
import com.dornetor.tvaddict.features.shows.series.seriesModule
import com.dornetor.tvaddict.series.sync.userModule
import com.dornetor.tvaddict.show.di.SeriesListProvider
import org.koin.dsl.module.Module
import org.koin.dsl.module.module

/**
 * The new UI's app graph (features/di2/AppModuleDefinition), with the bindings its definitions and
 * screens ask for that no module declares: the trending-shows cache, the screens' navigation, the
 * series list's adapter and the user's series lists (show/di).
 */
val newUiModule: Module = module {
    // Runs first and registers its definitions into this module's builder, so they share this
    // module with the lines below.
    AppModuleDefinition.defineDependencies(this)
    // A single, so every injection under this name gets the same WeakCache and with it the same
    // cached shows; it must be requested by this name.
    single<Cache<String, List<Show>>>(name = "MEMORY_CACHE_SHOW") { WeakCache(get()) }
    // A factory, so every request gets a new Navigation; it holds no fields, so no state is lost
    // between instances.
    factory { Navigation() }
    // A new CoreAdapter per request, so two lists never share one adapter or its item list; the
    // arguments are the ViewHolderFactory and ItemTypeResolver Koin holds.
    factory { CoreAdapter(get(), get()) }
    // Bound as the UserSeriesDataSource interface, so code asking for that type gets this one
    // SeriesListProvider; its five arguments are resolved by type.
    single<UserSeriesDataSource> { SeriesListProvider(get(), get(), get(), get(), get()) }
}

/**
 * Every Koin module the app defines, in the order TvAddictApplication starts them.
 */
val koinModules: List<Module> = listOf(
    clientModule, schedulerModule, coreModule, homeModule, presentationModule, servicesModule,
    userModule, viewModelModule, imageCacheModule, seriesDatabaseModule, databaseModule,
    factoryModule, repositoryModule, searchModule, aboutModule, seasonsModule,
    appModule, featuresModule, newUiModule, toWatchModule, seriesModule
)
