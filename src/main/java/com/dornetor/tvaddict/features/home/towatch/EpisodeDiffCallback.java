/*
 * Tells DiffUtil how an old and a new list of unwatched episodes differ: two positions hold the
 * same item when their episode ids are equal, and that item is unchanged when the episodes
 * themselves are equal.
 */
package com.dornetor.tvaddict.features.home.towatch;

import androidx.recyclerview.widget.DiffUtil;

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;

import java.util.List;

public class EpisodeDiffCallback extends DiffUtil.Callback {
  private final List<UnwatchedEpisode> oldList;
  private final List<UnwatchedEpisode> newList;

  EpisodeDiffCallback(List<UnwatchedEpisode> oldList, List<UnwatchedEpisode> newList) {
    this.oldList = oldList;
    this.newList = newList;
  }

  @Override public int getNewListSize() {
    return newList.size();
  }

  @Override public int getOldListSize() {
    return oldList.size();
  }

  @Override public boolean areContentsTheSame(int oldPosition, int newPosition) {
    return oldList.get(oldPosition).equals(newList.get(newPosition));
  }

  /**
   * DiffUtil asks this first and checks contents only for pairs that match here, so an episode
   * with a new id counts as a removal plus an insertion.
   */
  @Override public boolean areItemsTheSame(int oldPosition, int newPosition) {
    return oldList.get(oldPosition).getId() == newList.get(newPosition).getId();
  }
}
