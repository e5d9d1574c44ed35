/*
 * Supplies a new SeriesDependencies per call, which is the type SeriesModuleFactory resolves to
 * build its SeriesModule.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.series.injection.SeriesDependencies

internal object SeriesItemProvider : Function1<n.b.c.e.a_2, SeriesDependencies> {
  override operator fun invoke(it: n.b.c.e.a_2) : SeriesDependencies = SeriesDependencies()
}
