/*
 * Looks up the localized unit word for each time unit from plural resources. The count only
 * selects the plural form; for example, 1 picks the singular form and 5 the plural form in
 * English. The number itself is printed by the caller.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di

import android.content.res.Resources
import com.dornetor.tvaddictfree2.R

class StringDurationInTimeProvider(private val resources: Resources) {

    fun formatYears(years: Int) : String = resources.getQuantityString(R.plurals.years, years)

    fun formatMonths(months: Int) : String = resources.getQuantityString(R.plurals.months, months)

    fun formatWeeks(weeks: Int) : String = resources.getQuantityString(R.plurals.weeks, weeks)

    fun formatDays(days: Int) : String = resources.getQuantityString(R.plurals.days, days)

    fun formatHours(hours: Int) : String = resources.getQuantityString(R.plurals.hours, hours)

    fun formatMinutes(minutes: Int) : String = resources.getQuantityString(R.plurals.minutes, minutes)

    fun formatSeconds(seconds: Int) : String = resources.getQuantityString(R.plurals.seconds, seconds)
}
