/*
 * Singleton key under which the search result row's layout and holder factory are registered.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.recyclerview

import app.ui.items.q

object SearchItemViewType : q
