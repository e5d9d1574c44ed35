package com.dornetor.tvaddict.api.series;

import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import f.a.k_2;
import f.a.q;

public interface SeriesService {

    q<SeriesEpisodesSummary> getSeriesList(long seriesId);

    k_2<Series> getSeries(long seriesId);
}
