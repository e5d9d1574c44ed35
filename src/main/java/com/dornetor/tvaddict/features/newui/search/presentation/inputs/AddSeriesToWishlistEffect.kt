package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.b_2

/**
 * Marker object. AddSeriesToWishlistClickedInput passes it ahead of RefreshSeriesStatusEffect.
 */
object AddSeriesToWishlistEffect : b_2
