/*
 * Makes registerViewType callable from this package; it passes the type, layout id and creator
 * unchanged to app.registerViewType.
 */
package app.ui.adapter

import android.view.View
import app.ui.items.BaseViewHolder
import app.ui.items.ItemViewType

fun registerViewType(type: ItemViewType, layoutId: Int, create: (view: View) -> BaseViewHolder) = app.registerViewType(type, layoutId, create)
