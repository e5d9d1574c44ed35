package com.dornetor.tvaddict.api;

import static org.junit.Assert.assertEquals;

import com.dornetor.tvaddict.cache.weak.Cache;
import com.dornetor.tvaddict.i.trakt.Show;
import com.dornetor.tvaddict.json.TraktServiceFactory;
import com.dornetor.tvaddict.remote.CachedShowRepository;
import com.dornetor.tvaddict.remote.TraktService;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/** remote/CachedShowRepository over remote/TraktService against the stand-in. */
public class TrendingShowsTest {
    /** A map cache that, like the app's WeakCache, reports a missing key as an error. */
    private final Map<String, List<Show>> stored = new HashMap<>();
    private final Cache<String, List<Show>> cache = new Cache<String, List<Show>>() {
        @Override public Single<List<Show>> put(String key, List<Show> item) {
            return Single.fromCallable(() -> { stored.put(key, item); return item; });
        }

        @Override public Single<List<Show>> get(String key) {
            return stored.containsKey(key) ? Single.just(stored.get(key)) : Single.error(new Throwable(key + " not cached"));
        }
    };
    private CachedShowRepository shows;

    @Before
    public void setUp() {
        StandIn.start();
        shows = new CachedShowRepository(TraktServiceFactory.createService(TraktService.class), cache);
    }

    private static List<String> titles(List<Show> shows) {
        List<String> titles = new ArrayList<>();
        for (Show show : shows) {
            titles.add(show.getTitle() + "/" + show.getIds().getTvdb());
        }
        return titles;
    }

    @Test
    public void trendingByWatchers() {
        assertEquals(List.of("The Quiet Hours/81003", "Harbour Lights/81001", "Harbour Nights/81002"),
                titles(shows.fetchTrendingShows().blockingFirst()));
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
        assertEquals(1, stored.size());
        assertEquals(anticipated, shows.fetchAnticipatedShows().blockingFirst());
    }
}
