/*
 * Stateless event asking the view to show the consent screen.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.presentation.HomeEvent

object ShowConsentAction : HomeEvent
