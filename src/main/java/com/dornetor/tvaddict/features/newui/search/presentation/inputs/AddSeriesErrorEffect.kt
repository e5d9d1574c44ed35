/*
 * Declares AddSeriesErrorEffect as a singleton built by calling the c_2 constructor with no
 * arguments.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.c_2

object AddSeriesErrorEffect : c_2()
