/*
 * Actions the presenter can ask of the episodes screen: paging data, title, loading and error
 * states, and the banner ad; EpisodesViewContainer implements them.
 */
package com.dornetor.tvaddict.features.episodes;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummary;

import j.a.b_2;

import java.util.List;

interface EpisodesView extends b_2 {

    void setTitle(String seasonTitle);

    void showSeasons(List<EpisodeSummary> episodeSummaries);

    void showPage(Integer page);

    void setLoading(boolean visible);

    void showEpisodesLoadingError();

    void showSeasonLoadingError();

    void hideAd();

    void sendAdRequest(final AdInformation adInformation);

    void showContent();

}
