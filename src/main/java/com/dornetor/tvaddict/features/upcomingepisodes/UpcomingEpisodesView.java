/*
 * Lists the calls UpcomingEpisodesPresenter makes on its screen: setup, loading state, episodes,
 * errors, navigation and the banner ad, plus unsubscribe to drop the screen's own subscriptions.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode;

import j.a.b_2;

import java.util.List;

interface UpcomingEpisodesView extends b_2 {
    void initView();

    void showEpisodes(List<UpcomingEpisode> upcomingEpisodes);

    void unsubscribe();

    void showError();

    void openEpisodes(UpcomingEpisode episode);

    void showAd(AdInformation adInformation);

    void setLoading(boolean isLoading);

    void hideAd();
}
