/*
 * Streams one series' unwatched episodes, each emission later mapped into rows.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import io.reactivex.Observable

interface UnwatchedEpisodesSource {
    fun observeUnwatchedEpisodes(seriesId: Int): Observable<UnwatchedEpisodesOfSeries>
}
