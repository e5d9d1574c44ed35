/*
 * Wires a list row's views into the holder's fields and routes taps on the row's root to
 * onUpcomingEpisodeClicked.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class UpcomingEpisodesRecyclerAdapter$UpcomingEpisodesViewHolder_ViewBinding implements Unbinder {
  public UpcomingEpisodesRecyclerAdapter$UpcomingEpisodesViewHolder_ViewBinding(final UpcomingEpisodesRecyclerAdapter.UpcomingEpisodesViewHolder target,
      View source) {
    // findRequiredViewAsType throws if the id is absent from the row layout or names a view of
    // another type, so the layout and the field types must stay in step.
    target.upcomingEpisodeImageView = Utils.findRequiredViewAsType(source, R.id.upcomingEpisodeImageView, "field 'upcomingEpisodeImageView'", ImageView.class);
    target.upcomingEpisodeNameTextView = Utils.findRequiredViewAsType(source, R.id.upcomingEpisodeNameTextView, "field 'upcomingEpisodeNameTextView'", TextView.class);
    target.upcomingEpisodeTimeLeftTextView = Utils.findRequiredViewAsType(source, R.id.upcomingEpisodeTimeLeftTextView, "field 'upcomingEpisodeTimeLeftTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.upcomingEpisodeRootItem, "method 'onUpcomingEpisodeClicked'");
    // The debouncing listener drops repeat taps that arrive before the main thread resets it, so a
    // quick double tap sends one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpcomingEpisodeClicked();
      }
    });
  }

  /** Nothing keeps the returned Unbinder: the views go with their holder. */
  @Override
  public void unbind() {
  }
}
