/*
 * Fetches series data through the episodes-summary API. Each call first takes one token from the
 * provider, then sends its bearer header with the series id as text.
 */
package com.dornetor.tvaddict.api.series;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummaryResponse;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import io.reactivex.Observable;
import io.reactivex.Single;

public class SeriesServiceImpl implements SeriesService {
    private SeriesEpisodesApi api;
    private TokenProvider tokenProvider;

    public SeriesServiceImpl(SeriesEpisodesApi api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Observable<Series> getSeries(long seriesId) {
        // getToken takes a single token, so each subscription makes one series request.
        return tokenProvider.getToken()
                .flatMap(token -> {
                    return api.getSeries(
                            token.bearerHeader(), String.valueOf(seriesId)
                    );
                });
    }

    @Override
    public Single<SeriesEpisodesSummary> getSeriesList(long seriesId) {
        // Unwraps the response's data and turns the chain into a Single with firstOrError, which
        // fails with NoSuchElementException if the chain completes without an item.
        return tokenProvider.getToken()
                .flatMap(token -> {
                    return api.getEpisodesSummary(
                            token.bearerHeader(), String.valueOf(seriesId));
                })
                .map(SeriesEpisodesSummaryResponse::getData)
                .firstOrError();
    }

}
