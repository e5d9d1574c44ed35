/*
 * Declares the contract for loading popular, trending and anticipated show lists.
 */
package com.dornetor.tvaddict.remote

import com.dornetor.tvaddict.i.trakt.Show
import io.reactivex.Observable
import io.reactivex.Single

interface ShowRepository {

    /**
     * These return streams; trendingShows below gives a one-shot Single instead.
     */
    fun fetchPopularShows(): Observable<List<Show>>
    fun fetchTrendingShows(): Observable<List<Show>>
    fun fetchAnticipatedShows(): Observable<List<Show>>

    /** The trending list once (features/mainuiseries/TrendingSeriesSource). */
    fun trendingShows(): Single<List<Show>>

}
