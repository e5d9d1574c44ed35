/*
 * Each test decodes a literal JSON string with a Gson configured by
 * TypeAdapterProvider.defaultFactory and checks selected getters on the result. Together they
 * cover nulls, numbers sent as strings, floats, boxed integers, arrays, nested objects and entries
 * that leave fields out. A test passes only if decoding does not throw and each getter returns the
 * expected value.
 */
package com.dornetor.tvaddict.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummaryResponse;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.actors.ActorsResponse;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodesResponse;
import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;
import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;
import com.dornetor.tvaddict.tvdbv2.series.Series;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** Series database JSON decoded through the app's own type adapter factory. */
public class TvdbModelsJsonTest {
    /**
     * A single instance shared by every test, so all models go through the same registered
     * factory.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(TypeAdapterProvider.defaultFactory()).create();

    @Test
    public void seriesAndSummary() {
        // The payload also carries an extra object key; the test passes only if decoding accepts
        // it without throwing.
        Series series = gson.fromJson("{\"data\":{\"id\":7,\"seriesName\":\"Harbour Lights\",\"siteRating\":8.5,"
                + "\"siteRatingCount\":40,\"lastUpdated\":1700000000,\"banner\":\"graphical/7.jpg\",\"status\":\"Continuing\","
                + "\"firstAired\":\"2015-03-01\",\"network\":\"NBX\",\"networkId\":\"12\",\"runtime\":\"45\",\"overview\":null,"
                + "\"airsDayOfWeek\":\"Monday\",\"airsTime\":\"9:00 PM\",\"rating\":\"TV-14\",\"imdbId\":\"tt7\",\"zap2itId\":\"z7\","
                + "\"added\":\"2015-01-01\",\"aliases\":[\"HL\"],\"genre\":[\"Drama\",\"Crime\"],\"extra\":{\"x\":1}}}",
                Series.class);
        assertEquals(7, series.getData().getId());
        assertEquals("Harbour Lights", series.getData().getSeriesName());
        // 8.5 is exactly representable as a float, so a zero delta is a strict equality check.
        assertEquals(8.5f, series.getData().getSiteRating(), 0f);
        assertEquals(1700000000L, series.getData().getLastUpdated());
        // A JSON null for overview must come back as null, not as an empty string.
        assertNull(series.getData().getOverview());
        // The JSON key is genre, read back through getGenres; index 1 is the second entry,
        // "Crime".
        assertEquals("Crime", series.getData().getGenres().get(1));

        SeriesEpisodesSummaryResponse summary = gson.fromJson("{\"data\":{\"airedSeasons\":[\"0\",\"1\",\"2\"],"
                + "\"airedEpisodes\":\"21\",\"dvdSeasons\":[],\"dvdEpisodes\":\"0\"}}", SeriesEpisodesSummaryResponse.class);
        // airedEpisodes stays the string "21" rather than a number, and airedSeasons keeps all
        // three entries, "0" included.
        assertEquals("21", summary.getData().getAiredEpisodes());
        assertEquals(3, summary.getData().getAiredSeasons().size());
    }

    @Test
    public void episodesPage() {
        EpisodesResponse page = gson.fromJson("{\"links\":{\"first\":1,\"last\":2,\"next\":2,\"previous\":null},"
                + "\"data\":[{\"id\":101,\"airedSeason\":1,\"airedEpisodeNumber\":3,\"episodeName\":\"Tide\","
                + "\"firstAired\":\"2024-05-06\",\"dvdEpisodeNumber\":3.5,\"absoluteNumber\":null,\"overview\":\"o\"}]}",
                EpisodesResponse.class);
        // next and previous are boxed Integers, so a JSON null stays null instead of becoming 0.
        assertEquals(Integer.valueOf(2), page.getLinks().getNext());
        assertNull(page.getLinks().getPrevious());
        assertEquals(101, page.getData().get(0).getId());
        assertEquals(Integer.valueOf(3), page.getData().get(0).getAiredEpisodeNumber());
        // dvdEpisodeNumber is fractional, 3.5, so it is read as a float rather than an integer.
        assertEquals(3.5f, page.getData().get(0).getDvdEpisodeNumber(), 0f);
        assertNull(page.getData().get(0).getAbsoluteNumber());
    }

    @Test
    public void imagesCountsAndRecords() {
        ImagesSummary counts = gson.fromJson("{\"data\":{\"fanart\":2,\"poster\":3,\"season\":0,\"seasonwide\":1,\"series\":4}}",
                ImagesSummary.class);
        // Each count is a number in the JSON; seasonwide is read back through getSeasonWideCount
        // as 1.
        assertEquals(3, counts.getData().getPosterCount());
        assertEquals(1, counts.getData().getSeasonWideCount());

        Images images = gson.fromJson("{\"data\":[{\"id\":5,\"keyType\":\"poster\",\"subKey\":\"\",\"fileName\":\"posters/7-1.jpg\","
                + "\"resolution\":\"680x1000\",\"ratingsInfo\":{\"average\":7.25,\"count\":4},\"thumbnail\":\"_cache/posters/7-1.jpg\"}]}",
                Images.class);
        assertEquals("posters/7-1.jpg", images.getData().get(0).getFileName());
        // The average sits inside the nested ratingsInfo object; 7.25 is exact in binary, hence
        // the zero delta.
        assertEquals(7.25f, images.getData().get(0).getRatingsInfo().getAverage(), 0f);
    }

    @Test
    public void actors() {
        ActorsResponse actors = gson.fromJson("{\"data\":[{\"id\":9,\"image\":\"actors/9.jpg\",\"imageAdded\":\"2016-01-01\","
                + "\"imageAuthor\":3,\"lastUpdated\":\"2016-01-02\",\"name\":\"Ada Stone\",\"removeSeries\":0,\"role\":\"Captain\","
                + "\"sortOrder\":1}]}", ActorsResponse.class);
        assertEquals("Ada Stone", actors.data().get(0).name());
        assertEquals("Captain", actors.data().get(0).role());
        assertEquals(1, actors.data().get(0).sortOrder());
        // With no errors key in the JSON, errors() returns null.
        assertNull(actors.errors());

        // An errors object holds only the keys that apply.
        ActorsResponse untranslated = gson.fromJson("{\"data\":[],\"errors\":{\"invalidLanguage\":\"No translation\"}}",
                ActorsResponse.class);
        assertEquals("No translation", untranslated.errors().getInvalidLanguage());
    }

    @Test
    public void searchAndToken() {
        // The second entry has no overview key and an empty banner; it still decodes and is
        // counted.
        SeriesSearchResponse found = gson.fromJson("{\"data\":[{\"id\":7,\"seriesName\":\"Harbour Lights\",\"aliases\":[],"
                + "\"banner\":\"graphical/7.jpg\",\"firstAired\":\"2015-03-01\",\"network\":\"NBX\",\"overview\":\"o\","
                + "\"status\":\"Continuing\"},{\"id\":8,\"seriesName\":\"Harbour Nights\",\"aliases\":[],\"banner\":\"\","
                + "\"firstAired\":\"2019-01-01\",\"network\":\"NBX\",\"status\":\"Ended\"}]}", SeriesSearchResponse.class);
        assertEquals(2, found.getData().size());
        assertEquals("Harbour Nights", found.getData().get(1).getSeriesName());

        JwtToken token = gson.fromJson("{\"token\":\"abc\"}", JwtToken.class);
        // bearerHeader puts "Bearer " in front of the token, so "abc" becomes "Bearer abc".
        assertEquals("Bearer abc", token.bearerHeader());
    }
}
