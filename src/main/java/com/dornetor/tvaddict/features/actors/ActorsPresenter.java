package com.dornetor.tvaddict.features.actors;

import com.dornetor.tvaddict.api.actor.ActorRepository;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.actors.ActorItem;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.x.f_2;
import f.a.x.i_2;

import j.a.a_2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActorsPresenter extends a_2<ActorsView> {
    private final ActorRepository useCase;
    private final Logger settings;
    private final AdSource adController;

    /**
     * Each loadSeries call emits here once, and both the loading indicator and the fetch react to
     * it.
     */
    private final c_2<Integer> seriesIdSubject = b_2.n();
    private final c_2<Object> retrySubject = b_2.n();
    private final c_2<List<ActorItem>> actorsSubject = f.a.d0.a_2.n();
    private final f.a.w.a_2 subscriptions = new f.a.w.a_2();

    public ActorsPresenter(ActorRepository repository, Logger settings, AdSource adRepository) {
        this.useCase = repository;
        this.settings = settings;
        this.adController = adRepository;
    }

    /**
     * All subscriptions are registered before setupViews is dispatched, because the view then
     * calls loadSeries, which emits into these subjects.
     */
    @Override protected void c() {
        f.a.k_2 adRequest = adController.getAdInformation(AdSource.AdFormat.INTERSTITIAL)
                .c(f.a.k_2.l());

        subscriptions.a(
                seriesIdSubject.d((f_2<Integer>) id -> a(v -> v.setLoading(true))),

                seriesIdSubject.b(id -> useCase.getActors(id)
                        .b(f.a.c0.b_2.b())
                        .a(f.a.v.c.a_2.a())
                        .b(Collections.emptyList())
                )
                .f(actors -> f.a.k_2.a(actors)
                        .a((Comparator<ActorItem>) (a1, a2) -> Integer.compare(a1.sortOrder(), a2.sortOrder())) //sort ascending
                        .j()
                        .b(f.a.c0.b_2.a())
                        .a(f.a.v.c.a_2.a()))
                .a((f_2<List>) actorsSubject::onNext, (f_2<Throwable>) t -> settings.error(this, t)),

                actorsSubject.d((f_2<List<ActorItem>>) actors ->  a(view -> {
                    view.showActors(actors);
                    view.setLoading(false);
                })),

                actorsSubject.a((i_2<List<ActorItem>>) List::isEmpty)
                        .d((f_2<List<ActorItem>>) actors -> a(ActorsView::showLoadingError)),

                retrySubject.b(new PassThroughFunction(adRequest))
                        .d((f_2<AdInformation>) place -> a(v -> v.showAdRequest(place)))
        );

        a(ActorsView::setupViews);
    }

    void retry() {
        a(ActorsView::onRetryRequested);
    }

    /**
     * Clears the view's subscriptions first, then the presenter's own.
     */
    @Override public void a() {
        a(ActorsView::clearSubscriptions);
        subscriptions.a();
    }

    void loadSeries(int seriesId) {
        // Emitted before the series id, so the ad placement request goes out before loading
        // begins.
        retrySubject.onNext(true);
        seriesIdSubject.onNext(seriesId);
    }
}
