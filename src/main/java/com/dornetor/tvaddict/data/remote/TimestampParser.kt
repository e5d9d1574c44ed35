/*
 * Contract that turns separate date and time strings into epoch milliseconds.
 */
package com.dornetor.tvaddict.data.remote

interface TimestampParser {
    fun toEpochMillis(date: String, time: String): Long
}
