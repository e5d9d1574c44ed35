/*
 * Static helpers that supply the episode feature's display strings, most read from Android string
 * resources.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import android.content.res.Resources;

import com.dornetor.tvaddictfree2.R;

public class EpisodeStrings {

  static String getNotAvailableString(Resources resources) {
    return resources.getString(R.string.not_available);
  }

  static String getUnwatchedHeaderString(Resources resources) {
    return resources.getString(R.string.unwatched_header);
  }

  static String getSpecialEpisodeString(Resources resources) {
    return resources.getString(R.string.seasonlist_special_episode);
  }

  /**
   * Unlike the other helpers, this needs no Resources and always returns the literal "-".
   */
  static String getDashPlaceholder() {
    return "-";
  }
}
