package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

/**
 * Assigns the holder's image and title fields from the item view by id. Taps on
 * todaysEpisodeRootItem are routed to onEpisodeLayoutClick.
 */
public class TodaysEpisodesAdapter$EpisodesReleasedTodayViewHolder_ViewBinding implements Unbinder {
  public TodaysEpisodesAdapter$EpisodesReleasedTodayViewHolder_ViewBinding(
      TodaysEpisodesAdapter.EpisodesReleasedTodayViewHolder target,
          View source) {
    target.seriesImageView = c_2.b(source, R.id.seriesImageView, "field 'seriesImageView'", ImageView.class);
    target.todaysEpisodeNameTextView = c_2.b(source, R.id.todaysEpisodeNameTextView, "field 'todaysEpisodeNameTextView'", TextView.class);
    View view;
    view = c_2.a(source, R.id.todaysEpisodeRootItem, "method 'onEpisodeLayoutClick'");
    // A tap anywhere on the root item reports the episode currently bound to the holder.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onEpisodeLayoutClick();
      }
    });
  }
}
