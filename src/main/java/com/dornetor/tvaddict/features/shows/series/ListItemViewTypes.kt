/*
 * Singleton view-type marker passed to addViewType for series rows.
 */
package com.dornetor.tvaddict.features.shows.series

import app.ui.items.ItemViewType

object ListItemViewTypes: ItemViewType
