/*
 * Stateless view action, recorded only when the reduced model has no rows.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.ViewAction

object ShowEmptyStateAction : ViewAction
