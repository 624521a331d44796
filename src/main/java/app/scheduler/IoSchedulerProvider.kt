/*
 * Supplies RxJava's shared I/O scheduler, whose cached thread pool grows for blocking work.
 */
package app.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class IoSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
}
