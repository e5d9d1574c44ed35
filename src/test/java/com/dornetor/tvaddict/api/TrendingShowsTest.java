/*
 * Plain JUnit tests of CachedShowRepository over TraktService and a WeakCache, run against the
 * StandIn server. setUp starts the server before the service factory runs. titles() flattens shows
 * to title/tvdb-id strings, so order and ids are compared at once.
 */
package com.dornetor.tvaddict.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dornetor.tvaddict.cache.weak.WeakCache;
import com.dornetor.tvaddict.i.trakt.Show;
import com.dornetor.tvaddict.json.TraktServiceFactory;
import com.dornetor.tvaddict.remote.CachedShowRepository;
import com.dornetor.tvaddict.remote.TraktService;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** remote/CachedShowRepository over remote/TraktService and the app's WeakCache, against the stand-in. */
public class TrendingShowsTest {
    private CachedShowRepository shows;

    @Before
    public void setUp() {
        StandIn.start();
        // A new repository and cache for every test, so no cached list carries over.
        shows = new CachedShowRepository(TraktServiceFactory.createService(TraktService.class), new WeakCache<>(StandIn.LOGGER));
    }

    private static List<String> titles(List<Show> shows) {
        List<String> titles = new ArrayList<>();
        for (Show show : shows) {
            // Example: a show with tvdb id 81003 becomes its title followed by "/81003".
            titles.add(show.getTitle() + "/" + show.getIds().getTvdb());
        }
        return titles;
    }

    @Test
    public void trendingByWatchers() {
        // List equality is positional, so this checks the ranking and not just which shows appear.
        assertEquals(List.of("The Quiet Hours/81003", "Harbour Lights/81001", "Harbour Nights/81002"),
                titles(shows.fetchTrendingShows().blockingFirst()));
        assertEquals("The Quiet Hours", shows.trendingShows().blockingGet().get(0).getTitle());
    }

    @Test
    public void popular() {
        assertEquals(List.of("The Quiet Hours/81003", "Harbour Lights/81001", "Harbour Nights/81002"),
                titles(shows.fetchPopularShows().blockingFirst()));
    }

    @Test
    public void anticipatedByListCountThenFromTheCache() {
        List<Show> anticipated = shows.fetchAnticipatedShows().blockingFirst();
        assertEquals(List.of("Northern Signal/81004", "Harbour Lights/81001"), titles(anticipated));
        // assertSame shows that the second fetch hands back the cached list object itself.
        assertSame(anticipated, shows.fetchAnticipatedShows().blockingFirst());
    }
}
