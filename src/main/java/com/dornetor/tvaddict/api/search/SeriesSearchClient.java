/*
 * Abstraction for a series search by name, returning an RxJava Observable of the response.
 */
package com.dornetor.tvaddict.api.search;

import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;

import io.reactivex.Observable;

public interface SeriesSearchClient {
    Observable<SeriesSearchResponse> searchSeries(String name);
}
