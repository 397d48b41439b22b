package org.seldenia.customerapp.core.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/**
 * Executes only one task in the [coroutineScope] at a time.
 *
 * A call made while a task is running does not start a new one; it waits for
 * the running task and returns its result.
 **/
class ControlledRunner {

    private val currentTask = AtomicReference<Deferred<Any?>?>(null)

    suspend fun joinPreviousOrRun(task: suspend () -> Any?): Any? {
        val deferred = currentTask.get()
        if (deferred != null) {
            return deferred.await()
        }

        return coroutineScope {
            // Lazy start means the task body runs only once this call owns the slot, so a losing
            // call cancels it before it ever runs.
            val newTask = async(start = CoroutineStart.LAZY) {
                task()
            }

            newTask.invokeOnCompletion {
                // compare and set so that we don't remove the wrong task
                currentTask.compareAndSet(newTask, null)
            }


            // If another call claimed the slot first, return its result; if that slot was cleared
            // in between, yield and retry.
            while (!currentTask.compareAndSet(null, newTask)) {
                val existing = currentTask.get()
                if (existing != null) {
                    newTask.cancel()
                    return@coroutineScope existing.await()
                } else {
                    yield()
                }
            }
            newTask.await()
        }
    }
}
