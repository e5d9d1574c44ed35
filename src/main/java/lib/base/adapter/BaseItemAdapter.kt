/*
 * Aliases four item-list types from app.ui.items under names in this package.
 */
package lib.base.adapter

typealias BaseItem = app.ui.items.RecyclerItem
typealias BaseItemAdapter = app.ui.items.ItemAdapter
typealias ItemToTypeMapper = app.ui.items.ItemTypeResolver
typealias ViewHolderInflater = app.ui.items.ViewHolderFactory
