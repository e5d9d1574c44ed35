/*
 * Two functions return the IO and main-thread scheduler names, app.schedulerNamedIO and
 * app.schedulerNamedMain.
 */
package shared.base.rx

/**
 * The names of the schedulers declared in app/AppModules.kt that work subscribes on (io) and is
 * observed on (main thread).
 */
object SchedulerNames {
    fun subscribeOnSchedulerName() = app.schedulerNamedIO
    fun observeOnSchedulerName() = app.schedulerNamedMain
}
