/*
 * Shared singleton view type; ViewHolderFactoryImpl maps it to the test holder.
 */
package app.ui.items

object DefaultItemViewType : ItemViewType
