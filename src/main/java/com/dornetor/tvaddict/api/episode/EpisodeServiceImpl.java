/*
 * Wraps EpisodeApi calls in a fresh bearer header and unwraps their data. Paged fetches recurse
 * page by page into one list, taking a new token for every page, and stop when a response has no
 * next link. Single.defer gives each subscription its own list, so resubscribing starts again from
 * page 1 with nothing carried over.
 */
package com.dornetor.tvaddict.api.episode;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodeResponse;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodesResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * EpisodeService over EpisodeApi: each request first takes a token from TokenProvider, like
 * SeriesServiceImpl. fetchSeriesEpisodes follows links.next from page 1 until the last page.
 */
public class EpisodeServiceImpl implements EpisodeService {
    private final EpisodeApi api;
    private final TokenProvider tokenProvider;
    private final Logger logger;

    public EpisodeServiceImpl(EpisodeApi api, TokenProvider tokenProvider, Logger logger) {
        this.api = api;
        this.tokenProvider = tokenProvider;
        this.logger = logger;
    }

    @Override
    public Single<Episode> fetchEpisode(long id) {
        return bearer().flatMap(bearer -> api.getEpisode(bearer, id))
                .map(EpisodeResponse::getData);
    }

    @Override
    public Single<List<Episode>> fetchEpisodePage(long seriesId, int page) {
        // Only the page asked for; its links are ignored.
        return fetchPage(seriesId, page).map(EpisodesResponse::getData);
    }

    @Override
    public Single<List<Episode>> fetchSeriesEpisodes(long seriesId) {
        // Without defer, the list would be created once here and shared by every subscriber and
        // retry, so episodes would pile up across runs.
        return Single.defer(() -> collectFrom(seriesId, 1, new ArrayList<>()));
    }

    private Single<List<Episode>> collectFrom(long seriesId, int page, List<Episode> collected) {
        return fetchPage(seriesId, page).flatMap(response -> {
            collected.addAll(response.getData());
            // A missing links object and a null next both end the walk: page 1 with next 2, then
            // page 2 with next null, gives two requests and one list holding both pages.
            Integer next = response.getLinks() == null ? null : response.getLinks().getNext();
            // Logs the running total after each page, e.g. 100 and then 150 for pages of 100 and
            // 50 episodes.
            logger.debug(this, "Series " + seriesId + ": page " + page + ", " + collected.size() + " episodes");
            return next == null ? Single.just(collected) : collectFrom(seriesId, next, collected);
        });
    }

    /** Every page of the airedSeason query, like fetchSeriesEpisodes. */
    @Override
    public Single<List<Episode>> fetchSeasonEpisodes(long seriesId, int season) {
        return Single.defer(() -> collectSeason(seriesId, season, 1, new ArrayList<>()));
    }

    private Single<List<Episode>> collectSeason(long seriesId, int season, int page, List<Episode> collected) {
        // Each page takes its own token; seriesId is sent as text, page and season as given.
        return bearer().flatMap(bearer -> api.queryEpisodes(bearer, String.valueOf(seriesId), page, season))
                .flatMap(response -> {
                    collected.addAll(response.getData());
                    Integer next = response.getLinks() == null ? null : response.getLinks().getNext();
                    // Same stopping rule as collectFrom, without logging.
                    return next == null ? Single.just(collected) : collectSeason(seriesId, season, next, collected);
                });
    }

    private Single<EpisodesResponse> fetchPage(long seriesId, int page) {
        // seriesId is turned into text for the API, e.g. 42 becomes "42".
        return bearer().flatMap(bearer -> api.getSeriesEpisodes(bearer, String.valueOf(seriesId), page));
    }

    private Single<String> bearer() {
        // firstOrError takes only the first token and then unsubscribes; if the token stream
        // completes empty, the request fails with NoSuchElementException instead of running.
        return tokenProvider.getToken().firstOrError().map(JwtToken::bearerHeader);
    }
}
