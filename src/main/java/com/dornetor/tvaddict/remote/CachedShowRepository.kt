/*
 * Supplies popular, trending and anticipated show lists as reactive streams, each kept in the
 * shared memory cache under its own key. Every fetch reads the cache first and keeps a non-empty
 * list; otherwise it switches to the network call and writes that list back through the cache's
 * put. Trending and anticipated responses are unwrapped to their shows first, while popular
 * results pass through unchanged.
 */
package com.dornetor.tvaddict.remote

import com.dornetor.tvaddict.cache.weak.Cache
import com.dornetor.tvaddict.i.trakt.Show
import com.dornetor.tvaddict.i.trakt.ShowsResponse
import com.dornetor.tvaddict.i.trakt.TrendingShowsResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Cache keys, one per list; each fetch reads and writes only its own key.
 */
private const val ID_POPULAR_SHOWS = "ID_POPULAR_SHOWS"
private const val ID_TRENDING_SHOWS = "TRENDING_SHOWS"
private const val ID_ANTICIPATED_SHOWS = "ID_ANTICIPATED_SHOWS"

/**
 * Serves show lists from the memory cache when a non-empty list is stored there,
 * otherwise loads them from the network and stores the result in the cache.
 */
class CachedShowRepository(private val trackTvApi: TraktService, private val memoryCache: Cache<String, List<Show>>) : ShowRepository{

    override fun fetchPopularShows(): Observable<List<Show>> {

        val networkShows = trackTvApi.fetchPopularShows()
        // A cache error counts as a miss, and the filter drops an empty cached list so it also
        // falls through to the network; take(1) caps the cached path at one list.
        val memoryCache = memoryCache.get(ID_POPULAR_SHOWS).toObservable().onErrorResumeNext(Observable.empty())
            .filter(PopularNonEmptyFilter)
            .take(1)
            .switchIfEmpty(networkShows.flatMapSingle{
                // The stream emits what put's Single emits, so the network list reaches the caller
                // only through that put.
                memoryCache.put(ID_POPULAR_SHOWS, it)
            })

        return memoryCache

    }

    override fun fetchTrendingShows(): Observable<List<Show>> {

        val networkShows = trackTvApi.fetchTrendingShows().map(TrendingShowMapper)
        val memoryCache = memoryCache.get(ID_TRENDING_SHOWS).toObservable().onErrorResumeNext(Observable.empty())
            .filter(TrendingNonEmptyFilter)
            .take(1)
            .switchIfEmpty(networkShows.flatMapSingle{
                memoryCache.put(ID_TRENDING_SHOWS, it)
            })

        return memoryCache

    }

    /**
     * Only the first list is used; if the stream completes without one, firstOrError signals
     * NoSuchElementException.
     */
    override fun trendingShows(): Single<List<Show>> = fetchTrendingShows().firstOrError()

    override fun fetchAnticipatedShows(): Observable<List<Show>> {

        val networkShows = trackTvApi.fetchAnticipatedShows().map(AnticipatedShowMapper)
        val memoryCache = memoryCache.get(ID_ANTICIPATED_SHOWS).toObservable().onErrorResumeNext(Observable.empty())
            .filter(AnticipatedNonEmptyFilter)
            .take(1)
            .switchIfEmpty(networkShows.flatMapSingle{
                memoryCache.put(ID_ANTICIPATED_SHOWS, it)
            })

        return memoryCache

    }

    private object PopularNonEmptyFilter : Predicate<List<Show>> {
        override fun test(it: List<Show>)
            = it.isNotEmpty()
    }

    private object TrendingNonEmptyFilter : Predicate<List<Show>> {
        override fun test(it: List<Show>)
            = it.isNotEmpty()
    }

    private object AnticipatedNonEmptyFilter : Predicate<List<Show>> {
        override fun test(it: List<Show>)
            = it.isNotEmpty()
    }

    /**
     * Drops responses with no show, so three responses where one has a null show give two shows.
     */
    private object TrendingShowMapper : Function<List<TrendingShowsResponse>, List<Show>> {
        override fun apply(it: List<TrendingShowsResponse>) =
            it.map { response -> response.show }.filterNotNull()
    }

    private object AnticipatedShowMapper : Function<List<ShowsResponse>, List<Show>> {
        override fun apply(it: List<ShowsResponse>) =
            it.map { response -> response.show }.filterNotNull()
    }

}
