package com.dornetor.tvaddict.data.repository.userseries

import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import f.a.k_2

/**
 * getSeries, getAllSeries and getCachedSeries are separate lists of UserSeries.
 */
interface UserSeriesDataSource {
    fun getSeries(): k_2<List<UserSeries>>
    fun getSeriesById(id: Int): k_2<UserSeries>
    fun getAllSeries(): k_2<List<UserSeries>>
    fun getCachedSeries(): k_2<List<UserSeries>>
}
