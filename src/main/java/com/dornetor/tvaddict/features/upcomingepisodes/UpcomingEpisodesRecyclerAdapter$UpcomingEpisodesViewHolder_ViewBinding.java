package com.dornetor.tvaddict.features.upcomingepisodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

public class UpcomingEpisodesRecyclerAdapter$UpcomingEpisodesViewHolder_ViewBinding implements Unbinder {
  /**
   * Each id must exist in upcoming_episodes_recycler_view_item with the given view type. The
   * quoted text names the field or method being bound.
   */
  public UpcomingEpisodesRecyclerAdapter$UpcomingEpisodesViewHolder_ViewBinding(final UpcomingEpisodesRecyclerAdapter.UpcomingEpisodesViewHolder target,
      View source) {
    target.upcomingEpisodeImageView = c_2.b(source, R.id.upcomingEpisodeImageView, "field 'upcomingEpisodeImageView'", ImageView.class);
    target.upcomingEpisodeNameTextView = c_2.b(source, R.id.upcomingEpisodeNameTextView, "field 'upcomingEpisodeNameTextView'", TextView.class);
    target.upcomingEpisodeTimeLeftTextView = c_2.b(source, R.id.upcomingEpisodeTimeLeftTextView, "field 'upcomingEpisodeTimeLeftTextView'", TextView.class);
    View view;
    // The click is bound to the row's root id, so a tap anywhere on the row calls
    // onUpcomingEpisodeClicked.
    view = c_2.a(source, R.id.upcomingEpisodeRootItem, "method 'onUpcomingEpisodeClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onUpcomingEpisodeClicked();
      }
    });
  }
}
