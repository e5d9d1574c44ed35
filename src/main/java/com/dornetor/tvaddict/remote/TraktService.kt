/*
 * Declares the three show-list requests as Retrofit GET calls that return RxJava Observables;
 * every call sends the same JSON content type and API version 2 header, and only the response
 * element type differs.
 */
package com.dornetor.tvaddict.remote

import com.dornetor.tvaddict.i.trakt.Show
import com.dornetor.tvaddict.i.trakt.ShowsResponse
import com.dornetor.tvaddict.i.trakt.TrendingShowsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The trending-shows API (json/TraktServiceFactory): the three show lists that CachedShowRepository
 * caches. Trending entries carry a watcher count and anticipated ones a list count; popular is a
 * plain list of shows.
 */
interface TraktService {

    /**
     * A path starting with / resolves against the host of the base URL, so any path in that base
     * URL is dropped for all three requests.
     */
    @GET("/shows/popular")
    @Headers("Content-Type: application/json", "trakt-api-version: 2")
    fun fetchPopularShows(): Observable<List<Show>>

    @GET("/shows/trending")
    @Headers("Content-Type: application/json", "trakt-api-version: 2")
    fun fetchTrendingShows(): Observable<List<TrendingShowsResponse>>

    @GET("/shows/anticipated")
    @Headers("Content-Type: application/json", "trakt-api-version: 2")
    fun fetchAnticipatedShows(): Observable<List<ShowsResponse>>
}
