/*
 * Input selecting the wishlist; applyInput maps it to observeWishlistSection().
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Input

object WishListInput : Input
