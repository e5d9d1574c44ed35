/*
 * Tracks whether the current token is due for refresh and records each refresh.
 */
package com.dornetor.tvaddict.api.auth;

public interface TokenClock {
    boolean isExpired();

    void markRefreshed();
}
