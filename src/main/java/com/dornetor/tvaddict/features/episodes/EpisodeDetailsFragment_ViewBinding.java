/*
 * Looks up the five views of the episode details layout by id and assigns them to the fragment's
 * package-visible fields, which is why those fields are not private.
 */
package com.dornetor.tvaddict.features.episodes;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornetor.tvaddict.core.presentation.InfoIconAndText;
import com.dornetor.tvaddictfree2.R;

public class EpisodeDetailsFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType fails when an id is absent from source or the view has another type;
     * the quoted field name goes into that error message to point at the culprit.
     */
    public EpisodeDetailsFragment_ViewBinding(EpisodeDetailsFragment target, View source) {
        target.episodeImageView = Utils.findRequiredViewAsType(source, R.id.episodeImageView, "field 'episodeImageView'", ImageView.class);
        target.airsTime = Utils.findRequiredViewAsType(source, R.id.airsTime, "field 'airsTime'", TextView.class);
        target.overviewDetails = Utils.findRequiredViewAsType(source, R.id.overviewDetails, "field 'overviewDetails'", TextView.class);
        target.watchedButton = Utils.findRequiredViewAsType(source, R.id.watchedButton, "field 'watchedButton'", Button.class);
        target.episodeDetailsNoDescription = Utils.findRequiredViewAsType(source, R.id.episodeDetailsNoDescription, "field 'episodeDetailsNoDescription'", InfoIconAndText.class);
    }

  /** Nothing keeps the returned Unbinder: the views go with their screen. */
  @Override
  public void unbind() {
  }
}
