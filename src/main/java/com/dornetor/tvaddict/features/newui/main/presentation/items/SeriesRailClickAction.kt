/*
 * Singleton ClickAction that ViewAllSeriesRailViewHolder sends when its view-all button is
 * clicked.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ClickAction

object SeriesRailClickAction : ClickAction
