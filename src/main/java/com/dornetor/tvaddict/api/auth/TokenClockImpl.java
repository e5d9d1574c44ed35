/*
 * Measures token age from the last refresh time, which is loaded from app preferences and saved
 * back to them, so it outlives the instance.
 */
package com.dornetor.tvaddict.api.auth;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;

public class TokenClockImpl implements TokenClock {

    /**
     * In milliseconds, 720,000 ms is 12 minutes: a token refreshed at time t counts as expired
     * once the current time exceeds t + 720,000.
     */
    private static final long EXPIRATION_WINDOW = 720_000L;
    private final AppPreferences storage;
    private long lastRefreshMillis;

    public TokenClockImpl(AppPreferences storage) {
        this.storage = storage;
        lastRefreshMillis = storage.getTokenLastUpdatedMillis();
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() > lastRefreshMillis + EXPIRATION_WINDOW;
    }

    @Override
    public void markRefreshed() {
        lastRefreshMillis = System.currentTimeMillis();
        storage.setTokenLastUpdated(lastRefreshMillis);
    }
}
