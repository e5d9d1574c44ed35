package com.dornetor.tvaddict.di.modules;

import f.a.b_2;
import f.a.k_2;
import f.a.q;

import java.util.List;

/**
 * Search works by series name; download, season loading and deletion work by series id.
 */
public interface SearchRepository {

    q<List<SearchHit>> searchSeries(String seriesName);

    k_2<Download> downloadSeries(int seriesId, String seriesName);

    q<List<Season>> loadSeasons(int seriesId);

    b_2 deleteSeries(int seriesId);
}
