/*
 * Holds the Koin-resolved dependencies that the notification loader needs, each fetched only when
 * first read. The series data source is built by hand from three AppComponent objects plus the
 * injected search repository and image provider.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation

import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di2.AppComponent
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.show.di.SeriesListProvider
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * The repositories the episode notification loader reads: the episode and user repositories of
 * the app's Koin graph (di/modules, data/image, series/sync), and the user's series list joined
 * from them and the user store as the series screens join it.
 */
class EpisodeNotificationRepositories(app: AppComponent) : KoinComponent {
    val episodeApi: EpisodeApi by inject()
    val userDataRepository: UserDataRepository by inject()
    private val searchRepository: SearchRepository by inject()
    private val imageProvider: ImageProvider by inject()
    /**
     * Built once per instance, on first access. Reading it also triggers the Koin lookups of
     * searchRepository and imageProvider, which throw at that point if Koin has no definition for
     * them.
     */
    val userSeriesDataSource: UserSeriesDataSource by lazy {
        SeriesListProvider(app.getServiceSettings(), searchRepository, imageProvider, app.getRequestQueue(),
                app.getConnectivityMonitor())
    }
}
