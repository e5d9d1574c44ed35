/*
 * Assembles a MainPresenter each time it is invoked from four dependencies fetched from
 * koinContext: a ClientApiContract, a SchedulerProvider, an AdSource and an
 * ObserveConsentRequiredUseCase. Each fetch builds a d_2 naming the wanted class, passes it down
 * the c().a().a chain and casts the result, so a result of another type throws here rather than
 * inside the presenter.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.ads.AdSource
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase
import com.dornetor.tvaddict.features.newui.main.presentation.MainPresenter
import app.common.base.api.ClientApiContract

internal class MainPresenterDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> MainPresenter {
    override fun invoke(it: n.b.c.e.a_2): MainPresenter {
        // The parameter named logger receives the ClientApiContract lookup, so that is the object
        // the presenter holds under that name.
        return MainPresenter(
            logger = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    ClientApiContract::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as ClientApiContract,
            schedulersProvider = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    SchedulerProvider::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as SchedulerProvider,
            adsService = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    AdSource::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as AdSource,
            shouldGetUserConsentUseCase = koinContext.c().a()
                .a(
                    n.b.c.d.d_2(
                    "",
                    ObserveConsentRequiredUseCase::class,
                    null,
                    n.b.c.e.b_2.a()
                )
                ) as ObserveConsentRequiredUseCase
        )
    }

}
