/*
 * Forwards a view type, its layout id and its view holder creator unchanged to the package-level
 * registerViewType and returns its result.
 */
package app

import android.view.View
import app.ui.items.BaseViewHolder
import app.ui.items.ItemViewType

/**
 * The registry of app/AppModules.kt under its short name: a = registerViewType.
 */
object a_2 {
    fun a(type: ItemViewType, layoutId: Int, create: (view: View) -> BaseViewHolder) = registerViewType(type, layoutId, create)
}
