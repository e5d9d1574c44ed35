package app.ui.items

/**
 * Marks a kind of recycler item; each one is registered with its layout and view holder creator.
 */
interface ItemViewType
