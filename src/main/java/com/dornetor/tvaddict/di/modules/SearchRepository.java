/*
 * Contract for searching series by name, downloading a series as a stream of Download updates,
 * loading its seasons, and deleting a series by id.
 */
package com.dornetor.tvaddict.di.modules;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface SearchRepository {

    Single<List<SearchHit>> searchSeries(String seriesName);

    Observable<Download> downloadSeries(int seriesId, String seriesName);

    Single<List<Season>> loadSeasons(int seriesId);

    Completable deleteSeries(int seriesId);
}
