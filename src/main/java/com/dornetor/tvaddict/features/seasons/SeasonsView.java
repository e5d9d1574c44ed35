/*
 * Screen operations the seasons presenter drives: the title, hiding and configuring ads, the
 * seasons list, opening an episode, loading state, first setup and the load error.
 */
package com.dornetor.tvaddict.features.seasons;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;

import j.a.b_2;

import java.util.List;

interface SeasonsView extends b_2 {

    void showTitle(String title);

    void hideAds();

    void showSeasons(List<Season> seasons);

    void openEpisode(UiSeasonEpisode episode);

    void publishAdConfig(AdInformation adInformation);

    void setLoading(boolean loading);

    void initView();

    void showError();

}
