/*
 * Singleton event that OnActivityActionsConsumedInput queues through
 * UiModelActions.addActivityAction.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.HomeEvent

object DismissActivityAction : HomeEvent
