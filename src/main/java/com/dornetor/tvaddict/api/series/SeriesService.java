/*
 * Contract for one series' details as an Observable and its episodes summary as a Single, both by
 * numeric series id.
 */
package com.dornetor.tvaddict.api.series;

import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface SeriesService {

    Single<SeriesEpisodesSummary> getSeriesList(long seriesId);

    Observable<Series> getSeries(long seriesId);
}
