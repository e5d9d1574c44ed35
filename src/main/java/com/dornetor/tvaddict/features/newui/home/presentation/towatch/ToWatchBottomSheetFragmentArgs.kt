/*
 * Holds the two navigation arguments for the to-watch bottom sheet and rebuilds them from a
 * Bundle, rejecting any bundle that lacks either one.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch

import android.os.Bundle
import androidx.navigation.NavArgs

data class ToWatchBottomSheetFragmentArgs(
    val seriesId: Int,
    val seriesName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToWatchBottomSheetFragmentArgs {
            // Sets the class loader so the bundle is unparcelled with this app's classes.
            bundle.classLoader = ToWatchBottomSheetFragmentArgs::class.java.classLoader
            val __seriesId: Int
            if (bundle.containsKey("seriesId")) {
                __seriesId = bundle.getInt("seriesId")
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            val __seriesName: String?
            if (bundle.containsKey("seriesName")) {
                __seriesName = bundle.getString("seriesName")
                // A key that is present but holds null still fails: for example, seriesName mapped
                // to null throws here even when seriesId is 42.
                if (__seriesName == null) {
                    throw IllegalArgumentException("Argument \"seriesName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesName\" is missing and does not have an android:defaultValue")
            }
            return ToWatchBottomSheetFragmentArgs(__seriesId, __seriesName)
        }
    }
}
