package com.dornetor.tvaddict.schedulers

import f.a.q
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Keeps one q<T> per series id. Each ADD or REMOVE result replaces the whole map in cache.
 */
class SourceCache<T>(private val seriesService: SourceApi<T>) {

    /**
     * Starts with an empty map, so subscribers get a value before any ADD.
     */
    private val cache: Subject<Map<Int, q<T>>> = BehaviorSubject.createDefault(HashMap<Int, q<T>>())
    /**
     * Has no initial value, so nothing flows until a request is posted.
     */
    private val requests: Subject<Request> = BehaviorSubject.create<Request>()

    init {
        // ADD requests load the series and merge it into the cache
        requests.a(SourceAddFilter)
            .g(SourceAddSeriesIdMapper).g({ mapOf(it to unloadSeries(it)) })
            .a(SourceMapMerger())
            .b({ cache.onNext(it) })
            .i()

        // REMOVE requests drop the series from the current cache
        requests.a(SourceRemoveFilter)
            .g(SourceRemoveSeriesIdMapper)
            .flatMap({ seriesId: Int -> Observable.d(seriesId)
                .f { cache.c() }
                .g(SourceMapInserter<T>(seriesId)) })
            .b({ cache.onNext(it) })
            .i()
    }

    /**
     * The lambda posts a REMOVE for this id, which drops its entry from cache.
     */
    private fun unloadSeries(seriesId: Int): q<T> =
        seriesService.loadSeries(seriesId).c ( { requests.onNext(Request(seriesId, Action.REMOVE)) })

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

    /**
     * For an id present in both maps, t2's entry wins.
     */
    private class SourceMapMerger<T>: BiFunction<Map<Int, q<T>>, Map<Int, q<T>>, Map<Int, q<T>>> {
        override fun apply(t1: Map<Int, q<T>>, t2: Map<Int, q<T>>) = t1 + t2
    }

    /**
     * Returns a new map without seriesId, and does nothing if the id is absent.
     */
    private class SourceMapInserter<T>(private val seriesId: Int): Function<Map<Int, q<T>>, Map<Int, q<T>>> {
        override fun apply(it: Map<Int, q<T>>) = it - seriesId
    }
}
