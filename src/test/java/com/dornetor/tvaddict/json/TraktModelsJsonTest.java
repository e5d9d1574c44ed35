/*
 * Decodes three list responses of the trending-shows API through a Gson built on
 * TypeAdapterProvider.defaultFactory: trending entries with watcher counts, popular entries as
 * bare shows, and anticipated entries with list counts. All three reuse the SHOW object. The tests
 * also cover null handling: null ids stay null, a null year becomes 0, and a show without an ids
 * object leaves getIds null.
 */
package com.dornetor.tvaddict.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dornetor.tvaddict.i.trakt.Show;
import com.dornetor.tvaddict.i.trakt.ShowsResponse;
import com.dornetor.tvaddict.i.trakt.TrendingShowsResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

/** Trending-shows API JSON decoded through the app's own type adapter factory. */
public class TraktModelsJsonTest {
    /**
     * tmdb and tvrage are null here, which is what the trending test checks with assertNull.
     */
    private static final String SHOW = "{\"title\":\"Harbour Lights\",\"year\":2015,"
            + "\"ids\":{\"trakt\":70,\"slug\":\"harbour-lights\",\"tvdb\":7,\"imdb\":\"tt7\",\"tmdb\":null,\"tvrage\":null}}";

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(TypeAdapterProvider.defaultFactory()).create();

    /**
     * TypeToken.getParameterized builds the List-of-element type at run time, since a class
     * literal cannot carry the element type Gson needs.
     */
    private <T> List<T> list(String json, Class<T> element) {
        Type type = TypeToken.getParameterized(List.class, element).getType();
        return gson.fromJson(json, type);
    }

    @Test
    public void trending() {
        List<TrendingShowsResponse> trending = list("[{\"watchers\":12,\"show\":" + SHOW + "}]", TrendingShowsResponse.class);
        assertEquals(12, trending.get(0).getWatchers());
        assertEquals(7, trending.get(0).getShow().getIds().getTvdb());
        assertNull(trending.get(0).getShow().getIds().getTmdb());
    }

    @Test
    public void popular() {
        List<Show> popular = list("[" + SHOW + ",{\"title\":\"No Ids\",\"year\":null}]", Show.class);
        assertEquals("harbour-lights", popular.get(0).getIds().getSlug());
        assertEquals(2015, popular.get(0).getYear());
        // A null year comes back as 0 because getYear returns a primitive.
        assertEquals(0, popular.get(1).getYear());
        assertNull(popular.get(1).getIds());
    }

    @Test
    public void anticipated() {
        List<ShowsResponse> anticipated = list("[{\"list_count\":31,\"show\":" + SHOW + "}]", ShowsResponse.class);
        assertEquals(31, anticipated.get(0).getListCount());
        assertEquals("Harbour Lights", anticipated.get(0).getShow().getTitle());
    }
}
