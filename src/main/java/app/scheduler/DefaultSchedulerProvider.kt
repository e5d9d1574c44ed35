/*
 * Supplies the standard RxJava schedulers: the Android main thread, computation, single and io.
 */
package app.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class DefaultSchedulerProvider : SchedulerProvider {
	override fun mainThread(): Scheduler {
		return AndroidSchedulers.mainThread()
	}

	override fun computation(): Scheduler {
		return Schedulers.computation()
	}

	override fun single(): Scheduler {
		return Schedulers.single()
	}

	override fun io(): Scheduler {
		return Schedulers.io()
	}

	/**
	 * Each call creates a new four-thread pool wrapped as a Scheduler, so threads are not shared
	 * between calls.
	 */
	override fun fixedThreadPool(): Scheduler = Schedulers.from(Executors.newFixedThreadPool(4))
}
