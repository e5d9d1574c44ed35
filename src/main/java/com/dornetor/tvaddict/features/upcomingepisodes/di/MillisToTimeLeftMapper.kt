package com.dornetor.tvaddict.features.upcomingepisodes.di

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Turns millis from now to futureTime into a String representing the time between now and the future time.
 * Text varies between, "1 day and 18 hours", for example, if the time difference is greater than 1 day, and "2 hours and 33 minutes" if the amount of time left is less than 1 day
 * So as the time approaches the episode's air time, the string will read: "2 hours and 33 minutes", then "2 hours and 32 minutes", and so on
 */
class MillisToTimeLeftMapper(private val and: String,
                             private val emptySpace: String,
                             private val stringDurationInTimeProvider: StringDurationInTimeProvider) {

    fun formatTimeLeft(futureTimeMillis: Long): String {
        val dateDestinationTime = DateTime().withMillis(futureTimeMillis)
        val currentDate = DateTime()
        // The standard period type splits time into years, months, weeks, days, hours, minutes and
        // seconds. So 10 days becomes 1 week and 3 days, and days stay in 0–6 beside weeks.
        val timeLeft = Period(
                currentDate, dateDestinationTime)

        val formatter: PeriodFormatter

        // The largest non-zero unit picks the branch, and only it and the next smaller unit are
        // shown. For example, 1 day 18 hours 40 minutes reads "1 day and 18 hours": the minutes
        // are dropped, not rounded.
        // A zero smaller unit still shows: "13 hours and 0 minutes".
        if (timeLeft.years > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendYears()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatYears(timeLeft.years) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendMonths()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatMonths(timeLeft.months) + emptySpace)
                    .toFormatter()
        } else if (timeLeft.months > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendMonths()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatMonths(timeLeft.months) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendWeeks()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatWeeks(timeLeft.weeks) + emptySpace)
                    .toFormatter()
        } else if (timeLeft.weeks > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendWeeks()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatWeeks(timeLeft.weeks) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendDays()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatDays(timeLeft.days) + emptySpace)
                    .toFormatter()
        } else if (timeLeft.days > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendDays()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatDays(timeLeft.days) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendHours()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatHours(timeLeft.hours) + emptySpace)
                    .toFormatter()
        } else if (timeLeft.hours > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendHours()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatHours(timeLeft.hours) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendMinutes()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatMinutes(timeLeft.minutes) + emptySpace)
                    .toFormatter()
        } else if (timeLeft.minutes > 0) {
            formatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendMinutes()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatMinutes(timeLeft.minutes) + emptySpace)
                    .appendSeparator(and + emptySpace)
                    .appendSeconds()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatSeconds(timeLeft.seconds) + emptySpace)
                    .toFormatter()
        } else {
            // A past air time leaves every field zero or negative, so it also ends up here and
            // shows only seconds.
            formatter = PeriodFormatterBuilder()
                    .appendSeconds()
                    .appendLiteral(emptySpace + stringDurationInTimeProvider.formatSeconds(timeLeft.seconds) + emptySpace)
                    .toFormatter()
        }

        return formatter.print(timeLeft)
    }
}
