/*
 * Singleton click-action tag attached to clicks on series rows.
 */
package com.dornetor.tvaddict.features.shows.series

import app.ui.items.ClickAction

object SeriesItemType : ClickAction
