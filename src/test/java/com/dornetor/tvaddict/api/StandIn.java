/*
 * Test support that runs one TvApiStandIn server per loaded copy of this class and points the
 * tvdb, trakt and image URL system properties at it. A shared MovableClock lets tests move the
 * server's time. preferences() fakes the token-time store with a dynamic proxy, and tokenService()
 * builds the app's token service against the running server.
 */
package com.dornetor.tvaddict.api;

import com.dornetor.tvaddict.api.auth.AuthApi;
import com.dornetor.tvaddict.api.auth.TokenClockImpl;
import com.dornetor.tvaddict.api.auth.TokenServiceImpl;
import com.dornetor.tvaddict.json.TvdbServiceFactory;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.atomic.AtomicLong;

import standin.TvApiStandIn;

/**
 * One stand-in (stubs/standin/TvApiStandIn) per class loader, started on a free port before the first
 * service is built; the app finds it through tvaddict.tvdb.url / tvaddict.trakt.url / tvaddict.image.url.
 */
public final class StandIn {
    /** The stand-in's clock: the system clock plus an offset that tests may move. */
    public static final MovableClock CLOCK = new MovableClock();
    public static final String API_KEY = "TVDB_API_KEY_PLACEHOLDER";
    private static TvApiStandIn server;

    private StandIn() {
    }

    /**
     * Whether The Quiet Hours' "Frequency", which the seed dates yesterday at 8 PM New York time, has
     * aired: in winter it airs at 01:00 UTC, so in the first hour of a UTC day it is still to come.
     */
    public static boolean frequencyHasAired() {
        // The date is CLOCK's UTC date with its offset included, while the comparison uses the
        // real Instant.now(). In summer New York is UTC-4, so 20:00 there is 00:00 UTC of the
        // clock's date; with no offset the answer is true all day.
        Instant airs = LocalDate.now(CLOCK).minusDays(1).atTime(20, 0).atZone(ZoneId.of("America/New_York")).toInstant();
        return !Instant.now().isBefore(airs);
    }

    public static synchronized String start() {
        // Only the first call starts a server; every later call just returns its URL.
        if (server == null) {
            try {
                server = new TvApiStandIn(TvApiStandIn.defaultSeed(), CLOCK).start(0);
            } catch (IOException e) {
                // server stays null after a failure, so a later call tries to start it again.
                throw new UncheckedIOException(e);
            }
            // Set only once the server is running; tvdb and trakt share one base URL, and images
            // sit under /banners/.
            System.setProperty("tvaddict.tvdb.url", server.url());
            System.setProperty("tvaddict.trakt.url", server.url());
            System.setProperty("tvaddict.image.url", server.url() + "/banners/");
        }
        return server.url();
    }

    public static final Logger LOGGER = new Logger() {
        @Override public void error(Object tag, String message) { System.out.println("E " + message); }
        @Override public void debug(Object tag, String message) { System.out.println("D " + message); }
        @Override public void info(Object tag, String message) { System.out.println("I " + message); }
        @Override public void error(Object tag, Throwable t) { System.out.println("E " + t); }
    };

    /** Preferences that keep only the token time, which is all TokenClockImpl reads and writes. */
    public static AppPreferences preferences() {
        // Each call makes a fresh counter, so token services built from different proxies share no
        // token time.
        AtomicLong tokenTime = new AtomicLong();
        return (AppPreferences) Proxy.newProxyInstance(StandIn.class.getClassLoader(), new Class<?>[]{AppPreferences.class},
                (proxy, method, args) -> {
                    // Dispatches on the method name alone; any other call throws
                    // UnsupportedOperationException, which shows a use beyond the token time.
                    switch (method.getName()) {
                        case "getTokenLastUpdatedMillis": return tokenTime.get();
                        case "setTokenLastUpdated": tokenTime.set((Long) args[0]); return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** The app's token service as AppModule wires it: login API, logger, 12-minute token clock. */
    public static TokenServiceImpl tokenService() {
        start();
        // Every call builds a new service with new preferences, so tests never share a token.
        return new TokenServiceImpl(API_KEY, TvdbServiceFactory.createService(AuthApi.class), LOGGER,
                new TokenClockImpl(preferences()));
    }

    public static final class MovableClock extends Clock {
        /**
         * volatile, so an advance made on one thread is seen by other threads reading instant().
         */
        private volatile Duration offset = Duration.ZERO;

        public void advance(Duration by) {
            // Moves add up; TokenServiceTest undoes one by advancing the negative amount.
            offset = offset.plus(by);
        }

        @Override public ZoneId getZone() { return ZoneOffset.UTC; }
        @Override public Clock withZone(ZoneId zone) { throw new UnsupportedOperationException(); }
        /**
         * Real time plus the offset, so time keeps moving between calls.
         */
        @Override public Instant instant() { return Instant.now().plus(offset); }
    }
}
