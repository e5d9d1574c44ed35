/*
 * Input selecting the favourites list; applyInput maps it to getFavouriteRows().
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Input

object FavouritesInput : Input
