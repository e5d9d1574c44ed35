package com.dornetor.tvaddict.api.series;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummaryResponse;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import f.a.k_2;
import f.a.q;

/**
 * Every request first waits for a token from TokenProvider, then calls SeriesEpisodesApi.
 */
public class SeriesServiceImpl implements SeriesService {
    private SeriesEpisodesApi api;
    private TokenProvider tokenProvider;

    public SeriesServiceImpl(SeriesEpisodesApi api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public k_2<Series> getSeries(long seriesId) {
        // A token is fetched per call; the long id becomes a String path segment.
        return tokenProvider.getToken()
                .b(token -> {
                    return api.getSeries(
                            token.bearerHeader(), String.valueOf(seriesId)
                    );
                });
    }

    @Override
    public q<SeriesEpisodesSummary> getSeriesList(long seriesId) {
        return tokenProvider.getToken()
                .b(token -> {
                    return api.getEpisodesSummary(
                            token.bearerHeader(), String.valueOf(seriesId));
                })
                .g(SeriesEpisodesSummaryResponse::getData)
                .c();
    }

}
