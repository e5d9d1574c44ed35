/*
 * Robolectric tests of TokenServiceImpl against the StandIn server: first login, refresh, and a
 * fresh login after a refused refresh. Config instruments the auth package, so the app side judges
 * token age on Robolectric's clock, which ShadowSystemClock moves. StandIn.CLOCK moves the
 * server's own time separately. opens() checks a token by running a real search with it.
 */
package com.dornetor.tvaddict.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dornetor.tvaddict.api.auth.AuthApi;
import com.dornetor.tvaddict.api.auth.TokenClockImpl;
import com.dornetor.tvaddict.api.auth.TokenServiceImpl;
import com.dornetor.tvaddict.api.search.SeriesSearchService;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.tvdbv2.JwtToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** api/auth/TokenServiceImpl against the stand-in; TokenClockImpl's time is Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dornetor.tvaddict.api.auth")
public class TokenServiceTest {

    private static boolean opens(JwtToken token) {
        SeriesSearchService search = TvdbServiceFactory.createService(SeriesSearchService.class);
        // A token works when the search for "quiet" answers exactly one series.
        return search.searchSeries(token.bearerHeader(), "quiet").blockingFirst().getData().size() == 1;
    }

    @Test
    public void logsInWhenThereIsNoToken() {
        JwtToken token = StandIn.tokenService().getToken().blockingFirst();
        assertFalse(token.token().isEmpty());
        assertEquals(true, opens(token));
    }

    @Test
    public void refreshesTheTokenAfterTwelveMinutes() {
        TokenServiceImpl tokens = StandIn.tokenService();
        JwtToken first = tokens.getToken().blockingFirst();
        // 11 minutes is under the 12-minute limit, so the cached token comes back unchanged.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertEquals(first, tokens.getToken().blockingFirst());
        // Two more minutes make 13, past 12, so the next call gets a new token.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        JwtToken refreshed = tokens.getToken().blockingFirst();
        assertNotEquals(first, refreshed);
        assertEquals(true, opens(refreshed));
    }

    @Test
    public void logsInAgainWhenTheRefreshFails() {
        TokenServiceImpl tokens = StandIn.tokenService();
        JwtToken first = tokens.getToken().blockingFirst();
        StandIn.CLOCK.advance(Duration.ofHours(25)); // the stand-in no longer accepts the token
        try {
            // 13 minutes on the app's clock make the token due, so the service must get past the
            // refused refresh by logging in anew.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(13));
            JwtToken next = tokens.getToken().blockingFirst();
            assertNotEquals(first, next);
            assertFalse(next.token().isEmpty());
            assertEquals(true, opens(next));
        } finally {
            // Undoes the 25-hour move even when an assertion fails, so later tests see the usual
            // server time.
            StandIn.CLOCK.advance(Duration.ofHours(-25));
        }
    }

    /** A refused login (no API key) answers an empty token, once: it is not tried again at once, without end. */
    @Test(timeout = 20000)
    public void aRefusedLoginAnswersAnEmptyToken() {
        StandIn.start();
        // Built by hand so that the login goes out with an empty key instead of API_KEY.
        TokenServiceImpl tokens = new TokenServiceImpl("", TvdbServiceFactory.createService(AuthApi.class), StandIn.LOGGER,
                new TokenClockImpl(StandIn.preferences()));
        // The 20-second timeout turns an endless retry into a failure; the expected answer is a
        // single JwtToken.empty().
        assertEquals(JwtToken.empty(), tokens.getToken().blockingFirst());
    }
}
