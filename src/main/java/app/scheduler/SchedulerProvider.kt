/*
 * Lets callers get an I/O scheduler through an interface instead of calling Schedulers directly.
 */
package app.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler
}
