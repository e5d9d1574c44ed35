package com.dornetor.tvaddict.api.search;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;

import io.reactivex.Observable;

/**
 * SeriesSearchClient over SeriesSearchService: each search first takes the current token from
 * TokenProvider and sends it as the bearer header.
 */
public class DefaultSeriesSearchClient implements SeriesSearchClient {
    private final SeriesSearchService searchService;
    private final TokenProvider tokenProvider;

    public DefaultSeriesSearchClient(SeriesSearchService searchService, TokenProvider tokenProvider) {
        this.searchService = searchService;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Observable<SeriesSearchResponse> searchSeries(String name) {
        return tokenProvider.getToken().take(1)
                .flatMap(token -> searchService.searchSeries(token.bearerHeader(), name));
    }
}
