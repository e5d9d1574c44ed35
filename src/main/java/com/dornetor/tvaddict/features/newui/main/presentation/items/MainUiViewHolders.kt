/*
 * Wires item view types to layouts and view holder factories, and gives holders one shared way to
 * load series artwork. registerViewHolders pairs each view type with a layout resource and a
 * factory reference. The holders then call loadSeriesImage or loadImage from their bind methods.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import android.view.View
import android.widget.ImageView
import app.ui.adapter.registerViewType
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.api.imageloader.ImageLoader.ImageEffect
import com.dornetor.tvaddictfree2.R

/**
 * Each factory only forwards the inflated view to a holder constructor, so it fits the
 * function-reference slot that registerViewType takes.
 */
fun createTodaysEpisodesViewHolder(itemView: View) = TodaysEpisodesViewHolder(itemView)
fun createMainUiSeriesViewHolder(itemView: View) = MainUiSeriesViewHolder(itemView)
fun createSeriesRailViewHolder(itemView: View) = SeriesRailViewHolder(itemView)
fun createUpcomingEpisodesViewHolder(itemView: View) = UpcomingEpisodesViewHolder(itemView)
fun createSeriesRailWithViewAllViewHolder(itemView: View) = ViewAllSeriesRailViewHolder(itemView)
fun createToWatchSeriesViewHolder(itemView: View) = MainUiSeriesItemViewHolder(itemView)

/**
 * Forwards the caller's effect list explicitly, so the rounded-corners default of loadImage never
 * applies on this path.
 */
fun loadSeriesImage(
        imageUrl: String,
        imageLoader: ImageLoader,
        view: ImageView,
        list: List<ImageEffect>) {
    loadImage(
        imageUrl = imageUrl,
        imageLoader = imageLoader,
        view = view,
        imageEffects = list
    )
}

fun loadImage(
    imageUrl: String,
    imageLoader: ImageLoader,
    view: ImageView,
    imageEffects: List<ImageEffect> = listOf(ImageEffect.ROUNDED_CORNERS)
) {
    // The same placeholder drawable goes into both of the first two arguments.
    imageLoader.loadWithEffects(
        R.drawable.series_placeholder_drawable,
        R.drawable.series_placeholder_drawable,
        imageUrl,
        view,
        imageEffects
    )
}


/**
 * Three view types share item_main_ui_series but get different holders. SeriesRailViewType builds
 * MainUiSeriesViewHolder, MainUiSeriesViewType builds MainUiSeriesItemViewHolder, and
 * MainUiRailViewType builds TodaysEpisodesViewHolder.
 */
fun registerViewHolders() {

    // SeriesRowViewType, the default type of UiSeriesListItem, maps to the rail layout and
    // SeriesRailViewHolder.
    registerViewType(SeriesRowViewType, R.layout.item_series_rail, ::createSeriesRailViewHolder)

    registerViewType(SeriesRailViewType,
        R.layout.item_main_ui_series,
        ::createMainUiSeriesViewHolder)

    registerViewType(
        SeriesHeaderViewType,
        R.layout.item_series_rail_view_all,
        ::createSeriesRailWithViewAllViewHolder)

    registerViewType(
        MainUiSeriesViewType,
        R.layout.item_main_ui_series,
        ::createToWatchSeriesViewHolder)

    registerViewType(UpcomingEpisodesItemType, R.layout.item_main_ui_upcoming_episode_alpha, ::createUpcomingEpisodesViewHolder)
    registerViewType(MainUiRailViewType, R.layout.item_main_ui_series, ::createTodaysEpisodesViewHolder)

}
