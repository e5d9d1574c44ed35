/*
 * Builds one signed-in test user for the home feature tests. It starts the Koin repositories on
 * the Robolectric application and takes the remote data source from them. It then prepares a fresh
 * guest holding the given series and builds the user's series list over that same remote. The init
 * steps run in order and block on each one, so when the constructor returns the lists are written
 * and seriesList reads them.
 */
package com.dornetor.tvaddict.features.home

import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.show.di.ShowRepositoryFactory
import org.koin.core.KoinContext
import org.robolectric.RuntimeEnvironment

/**
 * The repositories as the Koin modules build them, on the stand-ins, with a new guest signed in
 * whose Firebase lists hold the given series (watching, wishlist, favourites), and the user's
 * series list (show/di's SeriesListProvider) as its Dagger factory builds it.
 */
class SignedInUser(watching: List<Pair<Int, String>>, wishlist: List<Pair<Int, String>> = emptyList(),
                   favourites: List<Int> = emptyList()) {
    /**
     * koin and remote are property initialisers declared before init, so both exist when the init
     * block runs.
     */
    val koin: KoinContext = RepositoryKoin.start(RuntimeEnvironment.getApplication())
    val remote: RemoteDataSource = koin.get()
    val seriesList: UserSeriesDataSource

    init {
        RepositoryKoin.await(remote.isSyncing()) // signs out whoever an earlier test left signed in
        RepositoryKoin.await(remote.hasSeriesData()) // guest sign-in
        // Watching and wishlist entries differ only in the third SeriesInformation argument (0
        // here, 2 below). Each add is awaited, so entries are written in the order given.
        watching.forEach { (id, name) -> RepositoryKoin.await(remote.addSeries(SeriesInformation(id, false, 0, name))) }
        wishlist.forEach { (id, name) -> RepositoryKoin.await(remote.addSeries(SeriesInformation(id, false, 2, name))) }
        // Favourites are set by id after the adds. HomeSeriesListTest passes an id that is also in
        // watching.
        favourites.forEach { remote.setSeriesListed(it, true) }
        // The factory gets lambdas rather than instances, each returning this remote or resolving
        // from this koin. The list is therefore built over the same remote the init steps just
        // wrote to.
        seriesList = ShowRepositoryFactory.create({ remote }, { koin.get<SearchRepository>() }, { koin.get<ImageProvider>() },
                { koin.get() }, { RepositoryKoin.logger }).get()
    }
}
