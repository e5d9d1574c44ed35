/*
 * addViewType forwards its type, layout resource and holder factory unchanged to
 * app.registerViewType.
 */
package com.bitatron.app

import android.view.View
import app.registerViewType
import app.ui.items.BaseViewHolder
import app.ui.items.ItemViewType

fun addViewType(listItemViewType: ItemViewType, layoutRes: Int, factory: (view: View) -> BaseViewHolder) =
    registerViewType(listItemViewType, layoutRes, factory)
