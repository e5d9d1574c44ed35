/*
 * Checks that the series feature provider, built over a SignedInUser's series list, turns
 * watching, wishlist and favourites into tiles. names waits on a category's stream until it emits
 * a list of the expected size, then returns the series names. The assertions therefore see the
 * settled list rather than an earlier partial one. One test covers name order, the wishlist row,
 * and a favourite tile's flags, state and image.
 */
package com.dornetor.tvaddict.features.home.series

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.dornetor.tvaddict.di3.RemoteDataSource.SeriesCategory
import com.dornetor.tvaddict.features.home.SignedInUser
import com.dornetor.tvaddict.features.home.series.injection.DefaultSeriesScope
import com.dornetor.tvaddict.features.home.series.injection.SeriesDependencies
import com.dornetor.tvaddict.features.home.series.injection.SeriesFeatureProvider
import com.dornetor.tvaddict.features.home.series.injection.SeriesModule
import com.dornetor.tvaddict.features.home.series.injection.SeriesState
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's rows and "view all": watching, wishlist and favourites from the
 * user's series, mapped to tiles and sorted by name, through UiSeriesListProvider as
 * SeriesFeatureProvider builds it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSeriesListTest {

    /**
     * Filtering on size skips empty or partial emissions, and values()[0] is the first list of
     * exactly count items. For example, count is 3 for watching.
     */
    private fun names(source: Observable<List<UiSeriesListItem>>, count: Int) =
            RepositoryKoin.await(source.filter { it.size == count }).values()[0].map { it.seriesName }

    @Test
    fun watchingWishlistAndFavouritesFromTheUsersSeries() {
        // 81003 is both in watching and a favourite, so the favourite tile below must carry both
        // flags.
        val user = SignedInUser(watching = listOf(81003 to "The Quiet Hours", 81001 to "Harbour Lights", 81004 to "Northern Signal"),
                wishlist = listOf(81002 to "Harbour Nights"), favourites = listOf(81003))
        val provider = SeriesFeatureProvider.provideSeriesFeature(user.seriesList, SeriesModule(SeriesDependencies()),
                DefaultSeriesScope(), user.koin.get<SchedulerProvider>())

        // The series are added as Quiet Hours, Harbour Lights, Northern Signal but expected in
        // name order, so insertion order does not carry through.
        assertEquals(listOf("Harbour Lights", "Northern Signal", "The Quiet Hours"),
                names(provider.getSeries(SeriesCategory.SERIES_WATCHING), 3))
        assertEquals(listOf("Harbour Nights"), names(provider.getSeries(SeriesCategory.SERIES_WISHLIST), 1))

        // Waits for the first non-empty favourites list. single() also fails unless it holds
        // exactly one tile.
        val favourite = RepositoryKoin.await(provider.getSeries(SeriesCategory.SERIES_FAVOURITES)
                .filter { it.isNotEmpty() }).values()[0].single()
        assertEquals(81003, favourite.seriesId)
        assertTrue(favourite.isFavourite && favourite.isInWatching && !favourite.isInWishlist)
        assertEquals(SeriesState.DOWNLOADED, favourite.seriesState)
        assertTrue(favourite.image.isNotEmpty())
    }
}
