/*
 * Season header row in the to-watch list, passing id and 10 to IdItem.
 */
package com.dornetor.tvaddict.features.home.towatch

import app.recycler.list.IdItem

data class UnwatchedEpisodeHeader(override val id: Int, val seasonNum: Int) : IdItem(id, 10)
