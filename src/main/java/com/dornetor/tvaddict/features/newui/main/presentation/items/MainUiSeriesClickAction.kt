/*
 * Singleton ClickAction that MainUiSeriesViewHolder sends when its tile root is clicked.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ClickAction

object MainUiSeriesClickAction : ClickAction
