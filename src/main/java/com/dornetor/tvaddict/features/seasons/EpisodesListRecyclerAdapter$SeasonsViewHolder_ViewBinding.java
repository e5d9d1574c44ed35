/*
 * Wires one episode row: stores the name text and watch icon on the holder, sends watch-icon
 * clicks to onWatchedButtonClick, and sends row clicks and long clicks to onEpisodeClick and
 * onEpisodeLongClick.
 */
package com.dornetor.tvaddict.features.seasons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class EpisodesListRecyclerAdapter$SeasonsViewHolder_ViewBinding implements Unbinder {
  public EpisodesListRecyclerAdapter$SeasonsViewHolder_ViewBinding(
      final EpisodesListRecyclerAdapter.SeasonsViewHolder target, View source) {
    target.episodeName = Utils.findRequiredViewAsType(source, R.id.episodeName, "field 'episodeName'", TextView.class);
    View view;
    // The watch icon is both a field and a click source, so it is found once as a View and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.episodeWatchImageView, "field 'episodeWatchImageView' and method 'onWatchedButtonClick'");
    target.episodeWatchImageView = Utils.castView(view, R.id.episodeWatchImageView, "field 'episodeWatchImageView'", ImageView.class);
    // DebouncingOnClickListener ignores clicks arriving before the main thread re-enables it after
    // one has been handled, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchedButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.episodeRootLayout, "method 'onEpisodeClick' and method 'onEpisodeLongClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEpisodeClick();
      }
    });
    // Long clicks are not debounced; the handler's return value decides whether the event is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onEpisodeLongClick(p0);
      }
    });
  }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
