/*
 * Declares the view type that registerViewHolders pairs with item_main_ui_upcoming_episode_alpha
 * and UpcomingEpisodesViewHolder.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ItemViewType

object UpcomingEpisodesItemType : ItemViewType
