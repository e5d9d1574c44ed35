/*
 * Source of the fixed retry count, 2, that RetryCountProvider reads.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

public class RetryCountConstants {
    static int retryCount() {
        int RETRY_TIMES = 2;
        return RETRY_TIMES;
    }
}
