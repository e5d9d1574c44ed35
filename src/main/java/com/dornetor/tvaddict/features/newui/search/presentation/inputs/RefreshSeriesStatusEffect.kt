/*
 * Singleton a_2 passed second to h_2.a by AddSeriesToWatchingClickedInput,
 * AddSeriesToWishlistClickedInput and RemoveSeriesClickedInput.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.a_2

object RefreshSeriesStatusEffect : a_2
