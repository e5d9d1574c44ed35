/*
 * Holds the raw values that the factories in this package expose: the localized "and" string, a
 * one-space separator and a limit of 250.
 */
package com.dornetor.tvaddict.features.upcomingepisodes.di;

import android.content.res.Resources;

import com.dornetor.tvaddictfree2.R;

public class UpcomingEpisodesUtils {
   static String getAndString(Resources resources) {
      return resources.getString(R.string.and);
   }

   static String getSeparator() {
      return " ";
   }

   static int getLimit() {
      return 250;
   }
}
