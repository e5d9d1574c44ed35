/*
 * Declares a member-free singleton ClickAction whose only distinguishing trait is its object
 * identity.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import app.ui.items.ClickAction

object MainUiSeriesClickAction2 : ClickAction
