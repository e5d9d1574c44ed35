package com.dornetor.tvaddict.api.search;

import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;

import f.a.k_2;

public interface SeriesSearchClient {
    /**
     * Unlike SeriesSearchService, this method takes no token.
     */
    k_2<SeriesSearchResponse> searchSeries(String name);
}
