/*
 * Stateless view action that HomeUiModelReducer records after every reduce.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.mvi.ViewAction

object HideLoadingAction : ViewAction
