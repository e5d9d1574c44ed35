/*
 * Koin module for the series list: it creates a new SeriesListViewModel and SeriesListItemMapper
 * on each request, and it registers the series row layout with the factory that builds its view
 * holder.
 */
package com.dornetor.tvaddict.features.shows.series

import android.view.View
import com.bitatron.app.addViewType
import com.bitatron.snazzyrecycling.CoreViewHolder
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesListViewModel
import com.dornetor.tvaddict.features.series.mapping.SeriesListItemMapper
import com.dornetor.tvaddictfree2.R
import org.koin.dsl.module.module

val seriesModule = module {

    factory {
        // The last two arguments are named lookups; the other eight resolve by type, in
        // constructor order.
        SeriesListViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get("PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED"),
            get("BEHAVIOUR_SUBJECT_ADS_HEIGHT")
        )
    }
    factory { SeriesListItemMapper() }

    addViewType(listItemViewType = ListItemViewTypes,
        layoutRes = R.layout.series_recycler_view_item,
        factory = ::createUiSeriesViewHolder)
}

/**
 * Matches the factory signature addViewType expects.
 */
fun createUiSeriesViewHolder(itemView: View): CoreViewHolder = SeriesItemViewHolder(itemView)
