/*
 * Binds an EpisodesReleasedTodayViewHolder to its item layout. It finds the series image and
 * episode name views by id and assigns them to the holder's fields, and it routes clicks on the
 * root item to onEpisodeLayoutClick.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class TodaysEpisodesAdapter$EpisodesReleasedTodayViewHolder_ViewBinding implements Unbinder {
  public TodaysEpisodesAdapter$EpisodesReleasedTodayViewHolder_ViewBinding(
      TodaysEpisodesAdapter.EpisodesReleasedTodayViewHolder target,
          View source) {
    // findRequiredViewAsType fails at once if the id is absent or has another type, and names the
    // field in its message.
    target.seriesImageView = Utils.findRequiredViewAsType(source, R.id.seriesImageView, "field 'seriesImageView'", ImageView.class);
    target.todaysEpisodeNameTextView = Utils.findRequiredViewAsType(source, R.id.todaysEpisodeNameTextView, "field 'todaysEpisodeNameTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.todaysEpisodeRootItem, "method 'onEpisodeLayoutClick'");
    // The debouncing listener drops rapid repeat clicks, so one tap sends one episode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEpisodeLayoutClick();
      }
    });
  }

  /** Nothing keeps the returned Unbinder: the views go with their holder. */
  @Override
  public void unbind() {
  }
}
