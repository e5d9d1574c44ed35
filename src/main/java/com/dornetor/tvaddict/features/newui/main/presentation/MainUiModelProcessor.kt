package com.dornetor.tvaddict.features.newui.main.presentation

import com.base.core.presentation.UiModelProcessor
import com.base.core.presentation.pushEvent

/**
 * An implementation of {@link UiModelProcessor<MainUiModel>} that processes the
 * given {@link MainUiModel uiModel}
 */
object MainUiModelProcessor : UiModelProcessor<MainUiModel> {

    /**
     * Always pushes EmptyMainEvent and returns the same instance it was given.
     */
    override fun process(uiModel: MainUiModel): MainUiModel {
        // no event to consume here
        uiModel.pushEvent(EmptyMainEvent)
        return uiModel
    }
}
