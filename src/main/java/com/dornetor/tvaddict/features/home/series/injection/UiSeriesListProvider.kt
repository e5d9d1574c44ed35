/*
 * Turns the user's series for one category into a name-sorted list of rows and emits again
 * whenever the repository stream emits a changed list. The category picks one repository stream,
 * and each list it emits is mapped and sorted. Repeated equal lists are dropped, the work runs on
 * the io scheduler and results arrive on the main thread.
 */
package com.dornetor.tvaddict.features.home.series.injection

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.Flowable
import io.reactivex.Observable

class UiSeriesListProvider constructor(
        private val userSeriesRepository: UserSeriesDataSource,
        seriesStateToUiSeriesStateMapper: SeriesModule,
        uiSeriesSorter: DefaultSeriesScope,
        private val schedulersProvider: SchedulerProvider
){

    /**
     * Sorting uses String.compareTo, which is case-sensitive: names "b", "A", "C" come out as "A",
     * "C", "b".
     */
    fun getSeries(seriesFilter: RemoteDataSource.SeriesCategory): Observable<List<UiSeriesListItem>>  {
        return getSeriesSource(seriesFilter)
                .flatMapSingle { userSeries ->
                    Flowable.fromIterable(userSeries)
                            .map { toUiSeries(it) }
                            .sorted { first, second -> first.seriesName.compareTo(second.seriesName) }
                            .toList()
                }
                .distinctUntilChanged()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }

    /**
     * Because the when is used as an expression, it must cover every category, so a new one needs
     * a branch here.
     */
    private fun getSeriesSource(category: RemoteDataSource.SeriesCategory): Observable<List<UserSeries>> =
            when(category){
                RemoteDataSource.SeriesCategory.SERIES_WATCHING -> userSeriesRepository.getAllSeries()
                RemoteDataSource.SeriesCategory.SERIES_WISHLIST -> userSeriesRepository.getSeries()
                RemoteDataSource.SeriesCategory.SERIES_FAVOURITES -> userSeriesRepository.getCachedSeries()
            }

    private fun toUiSeries(userSeries: UserSeries): UiSeriesListItem {
        return UiSeriesListItem(userSeries.id, userSeries.isWatching, userSeries.isInWishList, userSeries.isFavourite, userSeries.image, userSeries.seriesName, SeriesState.DOWNLOADED)
    }

}
