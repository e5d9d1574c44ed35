package app.ui.items

/**
 * Marks what was done on a recycler item, such as a click on it or on one of its buttons.
 */
interface ClickAction
