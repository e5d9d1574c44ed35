/*
 * Butter Knife view binding for the header row holder: the constructor finds headerTextView in the
 * row view and stores it on the holder.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class EpisodesToWatchRecyclerAdapter$EpisodesHeaderHolder_ViewBinding implements Unbinder {
  public EpisodesToWatchRecyclerAdapter$EpisodesHeaderHolder_ViewBinding(
          EpisodesToWatchRecyclerAdapter.EpisodesHeaderHolder target, View source) {
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
  }

  /**
   * Releases nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
