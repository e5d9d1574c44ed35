/*
 * Singleton marker object used as the action tag in the event a search result row emits when
 * clicked.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.recyclerview

import app.ui.items.c_2

object SearchItemClickAction : c_2
