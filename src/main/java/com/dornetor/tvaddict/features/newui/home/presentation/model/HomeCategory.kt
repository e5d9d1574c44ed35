/*
 * Home categories, each with a unique order from 1 to 10 that is independent of declaration order;
 * for example, TO_WATCH is declared fifth but has order 2.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

enum class HomeCategory(
    val order: Int
) {
    WATCHING(1),
    WATCHED(8),
    WISHLIST(9),
    FAVOURITES(10),
    TO_WATCH(2),
    TRENDING(5),
    POPULAR(7),
    ANTICIPATED(6),
    UPCOMING_EPISODES(4),
    TODAYS_EPISODES(3)
}
