/*
 * Delegates parsing to AirTimeParser, always passing true as the third argument, and returns its
 * millisecond value unchanged.
 */
package com.dornetor.tvaddict.data.remote

import com.dornetor.tvaddict.logging.util.AirTimeParser

class TimezoneTimestampParser(private val timezoneMethods: AirTimeParser) : TimestampParser {

    override fun toEpochMillis(date: String, time: String): Long {
        return timezoneMethods.parseToMillis(
                date,
                time,
                true
        )
    }

}
