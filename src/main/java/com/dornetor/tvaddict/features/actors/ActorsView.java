/*
 * Contract the presenter calls on the cast screen: the loading state, the sorted actor list, a
 * loading error with retry, ad placement, and the setup and teardown of the view's own
 * subscriptions.
 */
package com.dornetor.tvaddict.features.actors;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;

import j.a.b_2;

import java.util.List;

interface ActorsView extends b_2 {
    void showLoadingError();
    void setupViews();
    void setLoading(boolean state);
    void showAdRequest(AdInformation placement);
    void clearSubscriptions();
    void showActors(List<ActorItem> actors);
    void onRetryRequested();
}
