/*
 * Holds the three event stacks every screen model carries; ActionRecorder pushes onto them, the
 * presenter drains viewModelActions and the view takes the rest.
 */
package app.mvi

import app.base.arch.mvi.UiError
import java.util.Stack

/**
 * The base of every screen's UI model. The screen's fields live in the subclass; the three stacks
 * hold what reducers record to be acted on once: errors and actions for the view, and actions for
 * the presenter. Each one is taken off its stack when it is consumed, so a model delivered again
 * does not repeat it.
 */
abstract class UiModel(
    commands: Stack<UiError>,
    events: Stack<ViewAction>,
    actions: Stack<HomeEvent>
) {
    /**
     * The stacks are the constructor's own objects, not copies, so a caller that keeps them shares
     * them with the model; each is open, so a subclass may supply its own.
     */
    open val errors: Stack<UiError> = commands
    open val viewModelActions: Stack<ViewAction> = events
    open val activityActions: Stack<HomeEvent> = actions

    // The view's actions, under the names the views read them by
    val actions: Stack<HomeEvent> get() = activityActions
    /**
     * actions, events and effects read activityActions through its getter, so an override in a
     * subclass changes all three.
     */
    val events: Stack<HomeEvent> get() = activityActions
    val effects: Stack<HomeEvent> get() = activityActions
}
