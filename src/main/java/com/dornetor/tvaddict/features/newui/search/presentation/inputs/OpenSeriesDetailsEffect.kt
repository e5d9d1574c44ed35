/*
 * Declares OpenSeriesDetailsEffect as a singleton a_2, which SearchItemClickedInput hands to
 * h_2.a.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.a_2

object OpenSeriesDetailsEffect : a_2
