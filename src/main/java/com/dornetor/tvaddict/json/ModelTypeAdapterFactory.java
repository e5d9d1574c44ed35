/*
 * Gson TypeAdapterFactory that returns the model-specific adapter for each known model type and
 * null for everything else. Both Retrofit service factories register it, through
 * TypeAdapterProvider.defaultFactory, on the Gson that converts responses. Gson asks this factory
 * for each type it needs, including nested field types, and caches the answer per Gson instance.
 */
package com.dornetor.tvaddict.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummary;
import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesSummaryResponse;
import com.dornetor.tvaddict.series.extras.SeriesWithExtras;
import com.dornetor.tvaddict.i.trakt.Ids;
import com.dornetor.tvaddict.i.trakt.Show;
import com.dornetor.tvaddict.i.trakt.ShowsResponse;
import com.dornetor.tvaddict.i.trakt.TrendingShowsResponse;
import com.dornetor.tvaddict.tvdbv2.JwtToken;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;
import com.dornetor.tvaddict.tvdbv2.actors.ActorsResponse;
import com.dornetor.tvaddict.tvdbv2.episode.ValidationErrors;
import com.dornetor.tvaddict.tvdbv2.episode.Episode;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodeResponse;
import com.dornetor.tvaddict.tvdbv2.episode.EpisodesResponse;
import com.dornetor.tvaddict.tvdbv2.episode.Links;
import com.dornetor.tvaddict.tvdbv2.image.Image;
import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.image.RatingsInfo;
import com.dornetor.tvaddict.tvdbv2.images.ImageCounts;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;
import com.dornetor.tvaddict.tvdbv2.search.SeriesSearchResponse;
import com.dornetor.tvaddict.tvdbv2.series.Series;
import com.dornetor.tvaddict.tvdbv2.series.SeriesData;
import com.dornetor.tvaddict.tvdbv2.model.DataItem;
import com.dornetor.tvaddict.tvdbv2.actors.ErrorsModel;
import com.dornetor.tvaddict.tvdbv2.model.SeriesUpdateResponse;

/**
 * Provides Gson <code>TypeAdapter</code>s for the app's models.
 */
public final class ModelTypeAdapterFactory extends TypeAdapterProvider {
  /**
   * The unchecked casts assume that each model's typeAdapter or createTypeAdapter method returns
   * an adapter for the type matched on the same branch.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
    // Only the raw class is compared, so the generic parameters of the requested type play no part
    // in the choice.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also accepts subclasses, so a subclass of a listed model gets its parent's
    // adapter. The checks run top to bottom and the first match wins, so a subtype listed below
    // its supertype is never reached.
    if (SeriesWithExtras.class.isAssignableFrom(rawType)) {
      // SeriesWithExtras exposes its adapter through createTypeAdapter rather than typeAdapter.
      return (TypeAdapter<T>) SeriesWithExtras.createTypeAdapter(gson);
    }
    if (SeriesEpisodesSummary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeriesEpisodesSummary.typeAdapter(gson);
    }
    if (SeriesEpisodesSummaryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeriesEpisodesSummaryResponse.typeAdapter(gson);
    }
    // A response and each item type nested in it need their own entry here, because a nested type
    // without one falls through to Gson's defaults.
    if (EpisodeResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EpisodeResponse.typeAdapter(gson);
    }
    if (Links.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Links.typeAdapter(gson);
    }
    if (EpisodesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EpisodesResponse.typeAdapter(gson);
    }
    if (Episode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Episode.typeAdapter(gson);
    }
    if (Episode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Episode.typeAdapter(gson);
    }
    if (ValidationErrors.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ValidationErrors.typeAdapter(gson);
    }
    if (ActorsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActorsResponse.typeAdapter(gson);
    }
    if (ActorItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ActorItem.typeAdapter(gson);
    }
    if (ErrorsModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ErrorsModel.typeAdapter(gson);
    }
    if (SeriesUpdateResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeriesUpdateResponse.typeAdapter(gson);
    }
    if (DataItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DataItem.typeAdapter(gson);
    }
    if (SeriesSearchResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeriesSearchResponse.typeAdapter(gson);
    }
    // Fully qualified because the imported Series is the tvdbv2.series model; the two classes get
    // separate adapters.
    if (com.dornetor.tvaddict.tvdbv2.search.Series.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.dornetor.tvaddict.tvdbv2.search.Series.typeAdapter(gson);
    }
    if (JwtToken.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JwtToken.typeAdapter(gson);
    }
    if (SeriesData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SeriesData.typeAdapter(gson);
    }
    if (Series.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Series.typeAdapter(gson);
    }
    if (Images.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Images.typeAdapter(gson);
    }
    if (Image.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Image.typeAdapter(gson);
    }
    if (ImagesSummary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImagesSummary.typeAdapter(gson);
    }
    if (ImageCounts.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImageCounts.typeAdapter(gson);
    }
    if (RatingsInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RatingsInfo.typeAdapter(gson);
    }
    // The i.trakt models follow and share this factory with the TVDB models.
    if (Ids.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Ids.typeAdapter(gson);
    }
    if (TrendingShowsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TrendingShowsResponse.typeAdapter(gson);
    }
    if (Show.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Show.typeAdapter(gson);
    }
    if (ShowsResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ShowsResponse.typeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type. Gson then tries its other
    // factories, such as the built-in ones for strings, collections and reflective objects.
    return null;
  }
}
