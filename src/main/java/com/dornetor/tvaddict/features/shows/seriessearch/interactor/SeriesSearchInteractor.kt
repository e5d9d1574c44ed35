/*
 * Runs a series search once and then re-emits its results each time the user's series change,
 * flagging hits the user already has. Search hits feed a stream that merges user-series updates
 * into one map, debounces it, marks hits by id and sorts them by first-aired date. Subscription
 * happens on the io scheduler and results arrive on the main thread.
 */
package com.dornetor.tvaddict.features.shows.seriessearch.interactor

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.di.modules.SearchHit
import com.dornetor.tvaddict.di.modules.SearchRepository
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.series.sync.UserSeriesBase
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparator
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SeriesSearchInteractor(private val userRepository: UserDataRepository,
                        private val seriesRepository: SearchRepository,
                        private val stringDateSorter: TitleComparator,
                        private val uiSeriesMapUpdater: SeriesMapMerger,
                        private val schedulersProvider: SchedulerProvider,
                        private val debounceMillis: Int) {

    fun searchSeries(query: String): Observable<List<UiSearchResultModel>> {
        return seriesRepository.searchSeries(query)
                .flatMapObservable { searchResults ->
                    userRepository.getUserSeries().switchMapSingle { toSeriesMap(it) }
                        // Accumulates every user-series update into one map, starting from an empty one
                        .startWith(emptyMap<Int, UserSeriesBase>())
                        .scan { previousList, newList ->
                            uiSeriesMapUpdater.merge(previousList, newList)
                        }
                        .debounce(debounceMillis.toLong(), TimeUnit.MILLISECONDS, schedulersProvider.computation())
                        .flatMapSingle { series -> toUiSeriesList(searchResults, series) }
                        .flatMapSingle { uiSearchResults -> Observable.fromIterable(uiSearchResults)
                                .sorted { e1, e2 -> stringDateSorter.compare(e1.firstAired, e2.firstAired) }
                                .toList()
                        }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }

    /**
     * Yields a one-entry map keyed by id, which the scan then merges into the accumulated map.
     */
    private fun toSeriesMap(series: UserSeriesBase): Single<Map<Int, UserSeriesBase>> {
        return Observable.fromArray(series)
                .toMap { it.id }
    }

    private fun toUiSeriesList(list: List<SearchHit>, map: Map<Int, UserSeriesBase>): Single<List<UiSearchResultModel>> {
        // A hit is marked as the user's when its id is a key of the map, so the first list, built
        // from the empty map, marks none.
        return Observable.fromIterable(list).map { elem -> UiSearchResultModel(elem.id(), elem.seriesName(), map.contains(elem.id()), elem.bannerImage(),
                elem.firstAired(), elem.network(), elem.overview()) }.toList()
    }
}
