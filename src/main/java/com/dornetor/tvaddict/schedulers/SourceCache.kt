/*
 * Turns ADD and REMOVE requests into new versions of the id-to-Single map, with the same pipelines
 * as SeriesCache. An ADD creates the Single through SourceApi and merges it in; a REMOVE comes
 * from that Single only when a subscriber disposes it, so one that succeeds or fails stays cached.
 */
package com.dornetor.tvaddict.schedulers

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Keeps one Single<T> per series id. Each ADD or REMOVE result replaces the whole map in cache.
 */
class SourceCache<T>(private val seriesService: SourceApi<T>) {

    /**
     * The empty default lets the first request read a map through firstOrError at once.
     */
    private val cache: Subject<Map<Int, Single<T>>> = BehaviorSubject.createDefault(HashMap<Int, Single<T>>())
    private val requests: Subject<Request> = BehaviorSubject.create<Request>()

    /**
     * Both pipelines run on the thread calling requests.onNext, since none switches schedulers, so
     * each change is in cache before onNext returns.
     */
    init {
        // ADD requests load the series and merge it into the cache
        requests.filter(SourceAddFilter)
            .map(SourceAddSeriesIdMapper).map({ mapOf(it to unloadSeries(it)) })
            .flatMapSingle({ added: Map<Int, Single<T>> -> cache.firstOrError()
                .map({ current -> SourceMapMerger<T>().apply(current, added) }) })
            .doOnNext({ cache.onNext(it) })
            .subscribe()

        // REMOVE requests drop the series from the current cache
        requests.filter(SourceRemoveFilter)
            .map(SourceRemoveSeriesIdMapper)
            .flatMap({ seriesId: Int -> Observable.just(seriesId)
                .flatMapSingle { cache.firstOrError() }
                .map(SourceMapInserter<T>(seriesId)) })
            .doOnNext({ cache.onNext(it) })
            .subscribe()
    }

    /**
     * doOnDispose skips success and error; only disposal sends REMOVE for this id.
     */
    private fun unloadSeries(seriesId: Int): Single<T> =
        seriesService.loadSeries(seriesId).doOnDispose( { requests.onNext(Request(seriesId, Action.REMOVE)) })

    data class Request(val seriesId: Int, val action: Action)

    enum class Action { ADD, REMOVE }

    private object SourceAddFilter: Predicate<Request> {
        override fun test(it: Request) = it.action == Action.ADD
    }

    private object SourceRemoveFilter: Predicate<Request> {
        override fun test(it: Request) = it.action == Action.REMOVE
    }

    private object SourceAddSeriesIdMapper: Function<Request, Int> {
        override fun apply(it: Request) = it.seriesId
    }

    private object SourceRemoveSeriesIdMapper: Function<Request, Int> {
        override fun apply(it: Request) = it.seriesId
    }

    private class SourceMapMerger<T>: BiFunction<Map<Int, Single<T>>, Map<Int, Single<T>>, Map<Int, Single<T>>> {
        /**
         * t2 wins on duplicate ids, so an ADD for a cached id replaces its Single.
         */
        override fun apply(t1: Map<Int, Single<T>>, t2: Map<Int, Single<T>>) = t1 + t2
    }

    private class SourceMapInserter<T>(private val seriesId: Int): Function<Map<Int, Single<T>>, Map<Int, Single<T>>> {
        /**
         * minus leaves an equal copy when seriesId is absent.
         */
        override fun apply(it: Map<Int, Single<T>>) = it - seriesId
    }
}
