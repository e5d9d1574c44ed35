/*
 * Reports events to Firebase Analytics. Each call packs the item name and value into a Bundle
 * under the library's standard ITEM_NAME and VALUE keys, then logs that Bundle under the given
 * event name.
 */
package com.dornetor.tvaddict.h.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventLogger implements EventLogger {

    private final FirebaseAnalytics analytics;

    public FirebaseEventLogger(final Context context) {
        // The analytics instance is looked up once, when the logger is built, and reused for every
        // event.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(final String event, final String itemName, final String itemValue) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.VALUE, itemValue);

        analytics.logEvent(event, params);
    }
}
