/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. Each queued
 * task is wrapped so that finishing it calls scheduleNext for the following task, even if it
 * throws. active is non-null while a task is in flight, and lock guards both it and the queue.
 */
package app.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer { runAndScheduleNext(command, this) }
            if (active == null) {
                scheduleNext()
            }
        }
    }

    companion object {

        private fun runAndScheduleNext(runnable: Runnable, serialExecutor: SerialExecutor) {
            try {
                runnable.run()
            } finally {
                serialExecutor.scheduleNext()
            }
        }
    }
}
