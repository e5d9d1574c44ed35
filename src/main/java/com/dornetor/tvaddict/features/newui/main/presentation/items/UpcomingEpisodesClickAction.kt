/*
 * Declares a member-free singleton ClickAction that UpcomingEpisodesViewHolder emits when an
 * upcoming episode is tapped.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ClickAction

object UpcomingEpisodesClickAction : ClickAction
