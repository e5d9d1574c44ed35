package app.scheduler

import io.reactivex.Scheduler

/**
 * Callers take schedulers from here so another implementation can replace them.
 */
interface SchedulerProvider {
	fun mainThread(): Scheduler
	fun computation(): Scheduler
	fun single(): Scheduler
	fun io(): Scheduler
	fun fixedThreadPool(): Scheduler
}
