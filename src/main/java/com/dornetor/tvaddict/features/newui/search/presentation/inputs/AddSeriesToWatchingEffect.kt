package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.b_2

/**
 * Marker object. AddSeriesToWatchingClickedInput passes it ahead of RefreshSeriesStatusEffect.
 */
object AddSeriesToWatchingEffect : b_2
