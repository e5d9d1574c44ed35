/*
 * Butter Knife view binding for an episode row holder. It stores the title and watch-icon views on
 * the holder. Clicks on the watch icon and on the whole row go to the holder's handlers, and so do
 * long presses on the row.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class EpisodesToWatchRecyclerAdapter$EpisodesToWatchHolder_ViewBinding implements Unbinder {
  public EpisodesToWatchRecyclerAdapter$EpisodesToWatchHolder_ViewBinding(
          final EpisodesToWatchRecyclerAdapter.EpisodesToWatchHolder target, View source) {
    target.episodeTitle = Utils.findRequiredViewAsType(source, R.id.episodeTitle, "field 'episodeTitle'", TextView.class);

    View view;
    // One lookup serves both the field and the click listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.episodeWatchImageView, "field 'episodeWatchImageView' and method 'onWatchedButtonClick'");
    target.episodeWatchImageView = Utils.castView(view, R.id.episodeWatchImageView, "field 'episodeWatchImageView'", ImageView.class);
    // The debouncing listener drops taps that come right after an accepted one, so a quick double
    // tap calls onWatchedButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchedButtonClick();
      }
    });

    // rootView is found only to attach listeners; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onItemClick' and method 'onItemLongClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // Long presses are not debounced, and the holder's boolean tells Android whether the press was
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick();
      }
    });
  }

  /**
   * Releases nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
