/*
 * Caches one Observable<T> per series id in a BehaviorSubject map that only ADD and REMOVE
 * requests change. getSeries reads the latest map and, on a miss, sends ADD, which loads the
 * series and merges it in; the loaded Observable later sends REMOVE, so the next miss reloads.
 */
package com.dornetor.tvaddict.schedulers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class SeriesCache<T>(private val apiService: SeriesApi<T>) {

    /**
     * The empty default lets firstOrError read a map before any request has arrived.
     */
    private val cache: Subject<Map<Int, Observable<T>>> = BehaviorSubject.createDefault(HashMap<Int, Observable<T>>())
    private val requests: Subject<Request> = BehaviorSubject.create<Request>()

    init {
        // ADD requests load the series and merge it into the cache
        requests.filter(AddFilter)
            .map(AddSeriesIdMapper).map({ mapOf(it to unloadSeries(it)) })
            .flatMapSingle({ added: Map<Int, Observable<T>> ->
                cache.firstOrError().map({ MapMerger<T>().apply(it, added) }) })
            .doOnNext({ cache.onNext(it) })
            .subscribe()

        // REMOVE requests drop the series from the current cache
        requests.filter(RemoveFilter)
            .map(RemoveSeriesIdMapper)
            .flatMap({ seriesId: Int -> Observable.just(seriesId)
                .flatMapSingle { cache.firstOrError() }
                .map(SeriesMapInserter<T>(seriesId)) })
            .doOnNext({ cache.onNext(it) })
            .subscribe()
    }

    /**
     * Subscribing emits ADD first; because the ADD pipeline updates cache synchronously,
     * firstOrError then reads a map that already holds seriesId.
     */
    private fun requestSeries(seriesId: Int): Observable<T> =
        Completable.fromAction({ requests.onNext(Request(seriesId, Action.ADD)) })
            .andThen(cache).firstOrError()
            .flatMapObservable(SeriesLookupOnComplete<T>(seriesId))

    /**
     * On a miss SeriesLookup returns null, which RxJava 2 turns into an error, and
     * onErrorResumeNext switches to requestSeries.
     */
    fun getSeries(seriesId: Int): Observable<T> =
        cache.flatMap(SeriesLookup<T>(seriesId)).onErrorResumeNext(requestSeries(seriesId))

    /**
     * doFinally sends REMOVE once the load completes, fails or is disposed, dropping the entry so
     * a later getSeries loads again.
     */
    private fun unloadSeries(seriesId: Int): Observable<T> =
        apiService.loadSeries(seriesId).doFinally({ requests.onNext(Request(seriesId, Action.REMOVE)) })

    data class Request(val seriesId: Int, val action: Action)

    enum class Action { ADD, REMOVE }

    private class SeriesLookup<T>(private val seriesId: Int): Function<Map<Int, Observable<T>>, Observable<T>?> {
        override fun apply(it: Map<Int, Observable<T>>) = it[seriesId]
    }

    private class SeriesLookupOnComplete<T>(private val seriesId: Int): Function<Map<Int, Observable<T>>, Observable<T>?> {
        override fun apply(it: Map<Int, Observable<T>>) = it[seriesId]
    }

    private object AddFilter: Predicate<Request> {
        override fun test(it: Request) = it.action == Action.ADD
    }

    private object RemoveFilter: Predicate<Request> {
        override fun test(it: Request) = it.action == Action.REMOVE
    }

    private object AddSeriesIdMapper: Function<Request, Int> {
        override fun apply(it: Request) = it.seriesId
    }

    private object RemoveSeriesIdMapper: Function<Request, Int> {
        override fun apply(it: Request) = it.seriesId
    }

    private class MapMerger<T>: BiFunction<Map<Int, Observable<T>>, Map<Int, Observable<T>>, Map<Int, Observable<T>>> {
        /**
         * plus builds a new map in which t2 wins on duplicate ids, so re-adding an id replaces its
         * Observable.
         */
        override fun apply(t1: Map<Int, Observable<T>>, t2: Map<Int, Observable<T>>) = t1 + t2
    }

    private class SeriesMapInserter<T>(private val seriesId: Int): Function<Map<Int, Observable<T>>, Map<Int, Observable<T>>> {
        /**
         * Returns a new map without seriesId; an absent id gives an equal copy.
         */
        override fun apply(it: Map<Int, Observable<T>>) = it - seriesId
    }
}
