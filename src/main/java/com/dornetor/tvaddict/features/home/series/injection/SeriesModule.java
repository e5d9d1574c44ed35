/*
 * Has no state; its constructor takes a SeriesDependencies and keeps nothing from it.
 */
package com.dornetor.tvaddict.features.home.series.injection;

import androidx.annotation.NonNull;

public class SeriesModule {

  public SeriesModule(@NonNull SeriesDependencies dependencies) {

  }

}
