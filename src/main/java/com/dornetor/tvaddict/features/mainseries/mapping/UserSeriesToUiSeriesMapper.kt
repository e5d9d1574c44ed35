/*
 * Builds a MainUiSeries from a UserSeries's id, thumbnail and name, passing no view type argument.
 */
package com.dornetor.tvaddict.features.mainseries.mapping

import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries

class UserSeriesToUiSeriesMapper {
    fun map(userSeries: UserSeries): MainUiSeries =
        MainUiSeries(userSeries.id, userSeries.imageThumb, userSeries.seriesName)
}
