/*
 * Pairs a click action with the item it was performed on.
 */
package app.ui.items

data class ClickedRecyclerItem(val clickAction: ClickAction, val recyclerItem: RecyclerItem)
