/*
 * Wraps a MainUiSeries built from a UserSeries and a view type in a Single that emits it on
 * subscription, so it can sit inside reactive chains.
 */
package com.dornetor.tvaddict.features.mainseries.mapping

import app.ui.items.ItemViewType
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import io.reactivex.Single

class UserSeriesToSingleMapper {
    fun mapToSingle(userSeries: UserSeries, type: ItemViewType): Single<MainUiSeries> =
        Single.just(
            MainUiSeries(
                userSeries.id,
                userSeries.imageThumb,
                userSeries.seriesName,
                type
            )
        )
}
