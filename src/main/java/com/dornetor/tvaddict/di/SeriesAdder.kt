package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import f.a.b_2

class SeriesAdder(private val userRepository: UserDataRepository, private val schedulersProvider: SchedulerProvider) {

    /**
     * Only tags the series; unlike SeriesNotificationEnabler, it does not add it to watching or
     * schedule notifications.
     */
    fun addSeries(seriesId: Int, seriesName: String): b_2 {
        return userRepository.addSeriesTag(seriesId, seriesName)
                .b(schedulersProvider.io())
                .a(schedulersProvider.mainThread())
    }
}
