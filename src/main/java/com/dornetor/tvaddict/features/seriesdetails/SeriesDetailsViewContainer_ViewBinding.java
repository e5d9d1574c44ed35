/*
 * Wires the series-details layout into a SeriesDetailsViewContainer. Each widget field is looked
 * up by id, checked for presence and type, and assigned. Eight clickable views get debounced
 * listeners that call the matching handler on the target. Everything is set once in the
 * constructor. The layout must contain every listed id, and a missing id or a wrong type makes the
 * required lookup throw.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddictfree2.R;

@SuppressWarnings("all")
public class SeriesDetailsViewContainer_ViewBinding implements Unbinder {
  @SuppressWarnings("ConstantConditions")
  public SeriesDetailsViewContainer_ViewBinding(final SeriesDetailsViewContainer target,
      View source) {
    // Reused for each view that needs both a field and a listener, since the listener is attached
    // to the raw view.
    View view;
    target.seriesDetailsImageView = Utils.findRequiredViewAsType(source, R.id.seriesDetailsImageView, "field 'seriesDetailsImageView'", ImageView.class);
    target.seriesDetailsToolbar = Utils.findRequiredViewAsType(source, R.id.seriesDetailsToolbar, "field 'seriesDetailsToolbar'", Toolbar.class);
    target.statusContinuing = Utils.findRequiredViewAsType(source, R.id.statusContinuing, "field 'statusContinuing'", TextView.class);
    target.statusEnded = Utils.findRequiredViewAsType(source, R.id.statusEnded, "field 'statusEnded'", TextView.class);
    target.airsTime = Utils.findRequiredViewAsType(source, R.id.airsTime, "field 'airsTime'", TextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.network, "field 'network'", TextView.class);
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.yourTime, "field 'yourTime'", TextView.class);
    // The next-episode button is fetched as a plain View so the listener can be attached, then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.nextEpisodeDate, "field 'nextEpisodeDate' and method 'onNextEpisodeClicked'");
    target.nextEpisodeDate = Utils.castView(view, R.id.nextEpisodeDate, "field 'nextEpisodeDate'", Button.class);
    // The debouncing listener drops repeated taps in quick succession, so a double tap does not
    // start two episode screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onNextEpisodeClicked();
      }
    });
    target.overviewDetails = Utils.findRequiredViewAsType(source, R.id.overviewDetails, "field 'overviewDetails'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.ratingText, "field 'ratingText'", TextView.class);
    target.seriesDetailsAdView = Utils.findRequiredViewAsType(source, R.id.seriesDetailsAdView, "field 'seriesDetailsAdView'", AdView.class);
    // Contents and loading views stay plain Views, since the container only changes their
    // visibility.
    target.seriesDetailsContents = Utils.findRequiredView(source, R.id.seriesDetailsContents, "field 'seriesDetailsContents'");
    target.loadingImage = Utils.findRequiredView(source, R.id.loadingImage, "field 'loadingImage'");
    // The four action layouts stay plain Views; the container only toggles their visibility and
    // uses them as click targets.
    view = Utils.findRequiredView(source, R.id.seriesDetailsAddToWatchingLayout, "field 'watchingLayout' and method 'onSeriesDetailsAddToWatchingClicked'");
    target.watchingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onSeriesDetailsAddToWatchingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seriesDetailsAddToWishlistLayout, "field 'wishlistLayout' and method 'onSeriesDetailsAddToWishlistClicked'");
    target.wishlistLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onSeriesDetailsAddToWishlistClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seriesDetailsFavouritesLayout, "field 'favouritesLayout' and method 'onSeriesFavouriteClicked'");
    target.favouritesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onSeriesFavouriteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.seriesDetailsRemoveLayout, "field 'removeLayout' and method 'onSeriesDetailsRemoveSeriesClicked'");
    target.removeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onSeriesDetailsRemoveSeriesClicked();
      }
    });
    target.seriesDetailsFavouritesText = Utils.findRequiredViewAsType(source, R.id.seriesDetailsFavouritesText, "field 'seriesDetailsFavouritesText'", TextView.class);
    target.seriesDetailsFavouriteImage = Utils.findRequiredViewAsType(source, R.id.seriesDetailsFavouriteImage, "field 'seriesDetailsFavouriteImage'", ImageView.class);
    // The seasons, posters and actors buttons get only a listener and no field, so the container
    // never touches these views directly.
    view = Utils.findRequiredView(source, R.id.seriesDetailsSeasonsButton, "method 'onSeasonsButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onSeasonsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.postersButton, "method 'onPostersButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onPostersButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.actorsButton, "method 'onActorsButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @SuppressWarnings("ConstantConditions")
      @Override
      public void doClick(View p0) {
        target.onActorsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
