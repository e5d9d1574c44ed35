/*
 * When ButterKnife.bind(this, view) runs, finds the fragment's episode list and loading view in
 * the inflated layout and stores them in its fields.
 */
package com.dornetor.tvaddict.features.seasons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class EpisodesListFragment_ViewBinding implements Unbinder {
  public EpisodesListFragment_ViewBinding(EpisodesListFragment target, View source) {
    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.episodesRecyclerView = Utils.findRequiredViewAsType(source, R.id.episodesRecyclerView, "field 'episodesRecyclerView'", RecyclerView.class);
    target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");
  }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
