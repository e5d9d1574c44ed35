/*
 * Supplies a new ShowToUiSeriesMapper per call, which is the same type that SeriesPresenterFactory
 * resolves as one of its inputs.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.mainseries.mapping.ShowToUiSeriesMapper

internal object SeriesDataSourceProvider : Function1<n.b.c.e.a_2, ShowToUiSeriesMapper> {
  override operator fun invoke(it: n.b.c.e.a_2) : ShowToUiSeriesMapper = ShowToUiSeriesMapper()
}
