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

	// The same schedulers read as properties, as some row sources spell them
	val mainThread: Scheduler get() = mainThread()
	val computation: Scheduler get() = computation()
	val io: Scheduler get() = io()
}
