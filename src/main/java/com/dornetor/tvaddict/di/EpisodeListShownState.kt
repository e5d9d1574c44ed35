package com.dornetor.tvaddict.di

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

// Holds whether the episode list is shown; it starts as not shown
class EpisodeListShownState {

    private val episodeListShown: BehaviorSubject<Boolean>

    init {
        episodeListShown = BehaviorSubject.createDefault(false)
    }

    /**
     * Takes the current value once (false before any set) and then completes; later calls to
     * setEpisodeListShown are not seen by this Single.
     */
    fun isEpisodeListShown(): Single<Boolean> {
        return episodeListShown.firstOrError()
    }

    fun setEpisodeListShown(seen: Boolean) {
        episodeListShown.onNext(seen)
    }
}
