/*
 * Declares the single step the presenter's scan applies; each reduce receives the model the
 * previous step returned.
 */
package app.mvi

/**
 * One step of a screen's state: builds the next UI model from the current one, and may record
 * one-shot actions on the model it returns.
 */
interface Reducer<M> {
    fun reduce(uiModel: M): M
}
