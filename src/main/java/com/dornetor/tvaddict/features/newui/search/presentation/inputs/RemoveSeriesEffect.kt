package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.b_2

/**
 * RemoveSeriesClickedInput passes it ahead of RefreshSeriesStatusEffect.
 */
object RemoveSeriesEffect : b_2
