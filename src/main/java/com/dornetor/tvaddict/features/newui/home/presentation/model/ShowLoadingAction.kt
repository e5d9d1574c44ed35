/*
 * Stateless view action with no fields, so every use refers to the same single instance.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.ViewAction

object ShowLoadingAction : ViewAction
