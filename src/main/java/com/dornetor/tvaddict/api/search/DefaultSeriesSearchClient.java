/*
 * Runs a series search with a bearer header from the token provider and turns a 404 into
 * NoResultsException, passing every other error on unchanged.
 */
package com.dornetor.tvaddict.api.search;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;

/**
 * SeriesSearchClient over SeriesSearchService: takes a token from TokenProvider for each search.
 * The series database answers a search without matches with 404, which becomes NoResultsException.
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
        // flatMap starts one search per token the provider emits, so a second token starts a
        // second search. Only an HttpException with code 404 is replaced; an error from the token
        // stream itself passes on as it is.
        return tokenProvider.getToken()
                .flatMap(token -> searchService.searchSeries(token.bearerHeader(), name))
                .onErrorResumeNext((Throwable error) -> Observable.error(
                        error instanceof HttpException && ((HttpException) error).code() == 404
                                ? new NoResultsException(name) : error));
    }
}
