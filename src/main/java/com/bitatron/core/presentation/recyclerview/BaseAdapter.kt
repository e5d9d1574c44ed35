/*
 * Names app.recycler.list.ItemAdapter BaseAdapter in this package.
 */
package com.bitatron.core.presentation.recyclerview

typealias BaseAdapter = app.recycler.list.ItemAdapter
