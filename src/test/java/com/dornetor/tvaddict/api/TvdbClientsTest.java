/*
 * Tests each series-database client (series, episodes, images, actors and search) against the
 * StandIn server, checking that the seeded data comes back mapped into the app's models. setUp
 * makes a fresh token service, which also starts the server. Each client gets that service as its
 * TokenProvider, next to a TvdbServiceFactory service for its own API interface.
 */
package com.dornetor.tvaddict.api;

import static org.junit.Assert.assertEquals;

import com.dornetor.tvaddict.api.actor.ActorApi;
import com.dornetor.tvaddict.api.actor.ActorRepositoryImpl;
import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.api.episode.EpisodeApi;
import com.dornetor.tvaddict.api.episode.EpisodeServiceImpl;
import com.dornetor.tvaddict.api.image.ImageApi;
import com.dornetor.tvaddict.api.image.ImageRepositoryImpl;
import com.dornetor.tvaddict.api.search.DefaultSeriesSearchClient;
import com.dornetor.tvaddict.api.search.NoResultsException;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.api.series.SeriesServiceImpl;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.image.Image;
import com.dornetor.tvaddict.tvdbv2.search.Series;
import com.dornetor.tvaddict.tvdbv2.series.SeriesData;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;
import java.util.List;


/** The series database wrappers (api/*) against the stand-in, each giving the app's models. */
public class TvdbClientsTest {
    private TokenProvider tokens;

    @Before
    public void setUp() {
        tokens = StandIn.tokenService();
    }

    @Test
    public void seriesAndSeasonSummary() {
        SeriesServiceImpl service = new SeriesServiceImpl(TvdbServiceFactory.createService(SeriesEpisodesApi.class), tokens);
        // getSeries wraps the series in a response, and getData unwraps it.
        SeriesData series = service.getSeries(81001).blockingFirst().getData();
        assertEquals("Harbour Lights", series.getSeriesName());
        assertEquals("Coastline TV", series.getNetwork());
        assertEquals(List.of("Drama", "Crime"), series.getGenres());
        // Aired seasons come back as strings, with season 0 included.
        assertEquals(List.of("0", "1", "2"), service.getSeriesList(81001).blockingGet().getAiredSeasons());
    }

    @Test
    public void episodesOfAllPagesAndOneEpisode() {
        EpisodeServiceImpl service = new EpisodeServiceImpl(TvdbServiceFactory.createService(EpisodeApi.class), tokens, StandIn.LOGGER);
        // fetchSeriesEpisodes gathers all pages, 12 episodes for this series.
        List<Episode> all = service.fetchSeriesEpisodes(81001).blockingGet();
        assertEquals(12, all.size());
        // Page 3 holds 2 episodes, so the other 10 lie on earlier pages.
        assertEquals(2, service.fetchEpisodePage(81001, 3).blockingGet().size());
        // The tenth episode in page order is the one the seed dates today.
        Episode today = all.get(9);
        assertEquals("Signal Fire", today.getEpisodeName());
        // Compared with the UTC date of StandIn.CLOCK, the clock the server is given.
        assertEquals(LocalDate.now(StandIn.CLOCK).toString(), today.getFirstAired());
        Episode special = service.fetchEpisode(81001002).blockingGet();
        // Boxing the expected value keeps the call on assertEquals(Object, Object) for the Integer
        // getter.
        assertEquals(Integer.valueOf(0), special.getAiredSeason());
        assertEquals("Christmas in the Harbour", special.getEpisodeName());
    }

    @Test
    public void imagesOfTheFirstTypeWithACount() {
        ImageRepositoryImpl images = new ImageRepositoryImpl(TvdbServiceFactory.createService(ImageApi.class), tokens);
        // The banner summary's data reports a season count of 2.
        assertEquals(2, images.getBanners(81001).blockingFirst().getData().getSeasonCount());
        // The summary is a list of images: 2 here, the first filed under posters/, while 81002's
        // first has key type fanart.
        List<Image> posters = images.getImageSummary(81001).blockingFirst().getData();
        assertEquals(2, posters.size());
        assertEquals("posters/81001-1.jpg", posters.get(0).getFileName());
        List<Image> fanart = images.getImageSummary(81002).blockingFirst().getData();
        assertEquals("fanart", fanart.get(0).getKeyType());
    }

    @Test
    public void actors() {
        ActorRepositoryImpl actors = new ActorRepositoryImpl(TvdbServiceFactory.createService(ActorApi.class), tokens);
        List<ActorItem> cast = actors.getActors(81003).blockingFirst();
        assertEquals(2, cast.size());
        // The cast keeps the server's order, and both the name and the role of the first entry are
        // checked.
        assertEquals("Ruth Calloway", cast.get(0).name());
        assertEquals("Vera Lind", cast.get(0).role());
    }

    @Test
    public void searchByName() {
        DefaultSeriesSearchClient search = new DefaultSeriesSearchClient(TvdbServiceFactory.createService(SeriesSearchService.class), tokens);
        // The upper-case query still finds both seeded series that contain the word.
        List<Series> found = search.searchSeries("HARBOUR").blockingFirst().getData();
        assertEquals(2, found.size());
        assertEquals("Harbour Nights", found.get(1).getSeriesName());
        // Aliases hold other spellings of a series name.
        assertEquals("Harbor Lights", found.get(0).getAliases().get(0));
    }

    @Test
    public void searchWithNoMatchIsNoResults() {
        DefaultSeriesSearchClient search = new DefaultSeriesSearchClient(TvdbServiceFactory.createService(SeriesSearchService.class), tokens);
        // No match arrives as a NoResultsException error, not as an empty list.
        search.searchSeries("no such show").test().assertError(NoResultsException.class);
    }
}
