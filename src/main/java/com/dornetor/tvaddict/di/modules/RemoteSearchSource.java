/*
 * Loads a series by id from the remote SeriesService and returns it as the raw Observable that
 * SeriesApi declares; no caching or mapping happens here.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.api.series.SeriesService;
import com.dornetor.tvaddict.schedulers.SeriesApi;

public final class RemoteSearchSource implements SeriesApi {

    private final SeriesService seriesService;

    public RemoteSearchSource(SeriesService seriesService) {
        this.seriesService = seriesService;
    }

    @Override
    public final io.reactivex.Observable loadSeries(int id) {
        return seriesService.getSeries(id);
    }
}
