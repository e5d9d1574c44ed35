/*
 * Declares reads of the user's series as Observable streams: full lists, a cached list, and one
 * series looked up by id.
 */
package com.dornetor.tvaddict.data.repository.userseries

import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import io.reactivex.Observable

interface UserSeriesDataSource {
    fun getSeries(): Observable<List<UserSeries>>
    fun getSeriesById(id: Int): Observable<UserSeries>
    fun getAllSeries(): Observable<List<UserSeries>>
    fun getCachedSeries(): Observable<List<UserSeries>>
}
