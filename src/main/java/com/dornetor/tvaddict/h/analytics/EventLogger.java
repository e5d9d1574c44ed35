/*
 * Declares a single callback that reports a named event with an item name and a value.
 */
package com.dornetor.tvaddict.h.analytics;

public interface EventLogger {
    void logEvent(String value, String item_name, String item_value);
}
