/*
 * Singleton ItemViewType with no members, used as a view-type marker for series tiles.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ItemViewType

object MainUiSeriesViewType : ItemViewType
