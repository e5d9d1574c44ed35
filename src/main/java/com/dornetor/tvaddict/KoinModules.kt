package com.dornetor.tvaddict

import app.clientModule
import app.coreModule
import app.schedulerModule
import com.dornetor.tvaddict.ads.homeModule
import com.dornetor.tvaddict.core.presentation.presentationModule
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
import com.dornetor.tvaddict.series.sync.userModule
import org.koin.dsl.module.Module

/**
 * Every Koin module the app defines, in the order TvAddictApplication starts them.
 */
val koinModules: List<Module> = listOf(
    clientModule, schedulerModule, coreModule, homeModule, presentationModule, servicesModule,
    userModule, viewModelModule, imageCacheModule, seriesDatabaseModule, databaseModule,
    factoryModule, repositoryModule, searchModule, aboutModule,
    seasonsModule
)
