/*
 * Gives ItemViewType, ClickAction, RecyclerItem and ClickedRecyclerItem the names q, c_2, o and
 * e_2 in this package.
 */
package app.ui.items

typealias q = ItemViewType
typealias c_2 = ClickAction
typealias o = RecyclerItem
typealias e_2 = ClickedRecyclerItem
