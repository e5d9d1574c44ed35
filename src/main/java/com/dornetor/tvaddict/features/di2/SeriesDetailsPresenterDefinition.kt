/*
 * Creates a FavouriteSeriesUpdater per call, giving it the RemoteDataSource fetched from
 * koinContext as its remoteDatabase argument.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.seriesdetails.nextepisode.FavouriteSeriesUpdater
import com.dornetor.tvaddict.di3.RemoteDataSource

internal class SeriesDetailsPresenterDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> FavouriteSeriesUpdater {
    override fun invoke(it: n.b.c.e.a_2): FavouriteSeriesUpdater {
        // Only one dependency is needed; a lookup result that is not a RemoteDataSource makes the
        // cast throw.
        return FavouriteSeriesUpdater(
            remoteDatabase = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    RemoteDataSource::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as RemoteDataSource
        )
    }

}
