package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.c_2

/**
 * Built with a constructor call to c_2, like AddSeriesErrorEffect. Used by
 * RemoveSeriesFailedInput.
 */
object RemoveSeriesErrorEffect : c_2()
