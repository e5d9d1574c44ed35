/*
 * Root item type carrying the view type the adapter uses to pick a holder.
 */
package app.recycler.list

abstract class ListItem(open val viewType: Int)
