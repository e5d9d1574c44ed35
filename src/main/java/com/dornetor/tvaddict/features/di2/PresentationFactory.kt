/*
 * Builds a PresentationModule from a PresentationState and a ClientApiContract, both fetched
 * through the koinContext. The invoke argument is never read.
 */
package com.dornetor.tvaddict.features.di2

import app.core.base.api.ClientApiContract
import com.dornetor.tvaddict.core.presentation.base.PresentationModule
import com.dornetor.tvaddict.core.presentation.base.PresentationState
import n.b.c.d.d_2
import n.b.c.e.b_2

class PresentationFactory(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> PresentationModule {
  override fun invoke(context: n.b.c.e.a_2): PresentationModule {
    // The state is fetched first and the client API second, which matches the constructor's
    // parameter order.
    return PresentationModule(
        koinContext.c().a()
            .a(d_2("", PresentationState::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", ClientApiContract::class, null, b_2.a()))
    )
  }

}
