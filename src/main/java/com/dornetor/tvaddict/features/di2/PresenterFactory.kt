/*
 * Returns a new PresentationState built with no arguments on every call, ignoring the argument.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.core.presentation.base.PresentationState

object PresenterFactory : Function1<n.b.c.e.a_2, PresentationState> {
  override fun invoke(p1: n.b.c.e.a_2): PresentationState {
    return PresentationState()
  }

}
