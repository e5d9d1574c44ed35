/*
 * Typed navigation arguments for the series list, rebuilt from a Bundle that must hold a non-null
 * seriesFilter string.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeriesListFragmentArgs(
    val seriesFilter: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesListFragmentArgs {
            bundle.classLoader = SeriesListFragmentArgs::class.java.classLoader
            // A missing key and a present but null value are both rejected with an
            // IllegalArgumentException, each with its own message.
            if (!bundle.containsKey("seriesFilter")) {
                throw IllegalArgumentException(
                    "Required argument \"seriesFilter\" is missing and does not have an android:defaultValue"
                )
            }
            return SeriesListFragmentArgs(
                bundle.getString("seriesFilter") ?: throw IllegalArgumentException(
                    "Argument \"seriesFilter\" is marked as non-null but was passed a null value."
                )
            )
        }
    }
}
