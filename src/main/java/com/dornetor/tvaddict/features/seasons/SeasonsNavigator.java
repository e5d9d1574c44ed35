/*
 * Callbacks from episode rows to the host screen: one for a tap and one for a long press carrying
 * the pressed view.
 */
package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.features.seasons.events.LongClickedEpisodeValue;

interface SeasonsNavigator {

    void onEpisodeSelected(UiSeasonEpisode episode);

    void onEpisodeLongClicked(LongClickedEpisodeValue valueHolder);
}
