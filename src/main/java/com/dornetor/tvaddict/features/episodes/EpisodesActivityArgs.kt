/*
 * Rebuilds the four episode-screen arguments from a Bundle and throws IllegalArgumentException
 * when any key is absent. The three Int ids are read as given, while seriesName must also be
 * non-null. Keys are checked in declaration order, so the first missing one is the one reported.
 */
package com.dornetor.tvaddict.features.episodes

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodesActivityArgs(
  val seriesId: Int,

  val seasonNum: Int,

  val episodeId: Int,

  val seriesName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EpisodesActivityArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = EpisodesActivityArgs::class.java.classLoader
      val __seriesId : Int
      if (bundle.containsKey("seriesId")) {
        __seriesId = bundle.getInt("seriesId")
      } else {
        throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
      }
      val __seasonNum : Int
      if (bundle.containsKey("seasonNum")) {
        __seasonNum = bundle.getInt("seasonNum")
      } else {
        throw IllegalArgumentException("Required argument \"seasonNum\" is missing and does not have an android:defaultValue")
      }
      val __episodeId : Int
      if (bundle.containsKey("episodeId")) {
        __episodeId = bundle.getInt("episodeId")
      } else {
        throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
      }
      val __seriesName : String?
      if (bundle.containsKey("seriesName")) {
        __seriesName = bundle.getString("seriesName")
        // A key that is present but holds null still fails, because seriesName is non-nullable.
        if (__seriesName == null) {
          throw IllegalArgumentException("Argument \"seriesName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesName\" is missing and does not have an android:defaultValue")
      }
      return EpisodesActivityArgs(__seriesId, __seasonNum, __episodeId, __seriesName)
    }
  }
}
