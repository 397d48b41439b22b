/*
 * Lets a no-argument Boolean lambda act as a ConditionHost.Condition by delegating invoke to it,
 * and exposes that lambda through FunctionAdapter.
 */
package app.function

import condition.ConditionHost
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin lambda as a Condition; equality and hashing follow the wrapped function.
class BooleanFunctionAdapter(private val function: () -> Boolean) : ConditionHost.Condition, FunctionAdapter {

    override fun invoke(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required because the other object must hand back its own delegate.
        // Any other object, including a plain Condition, is unequal.
        if (other is ConditionHost.Condition && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
