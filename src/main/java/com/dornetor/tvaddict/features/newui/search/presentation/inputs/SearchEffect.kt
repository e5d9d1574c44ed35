package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.b_2

/**
 * SearchInput passes it after setting loading and clearing the results.
 */
object SearchEffect : b_2
