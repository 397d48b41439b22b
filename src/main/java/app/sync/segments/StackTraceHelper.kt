/*
 * Holds values computed once, when the object is first used: a stack trace element and two class
 * names. The file-level suppression lets it reference the internal BaseContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync.segments

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object StackTraceHelper {
    private val stackTraceElement: StackTraceElement = StackTraceElementSource().element()

    // Falls back to the known class names when the lookup fails
    private val baseContinuationName: String = runCatching { BaseContinuationImpl::class.java.canonicalName }
        .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" };
    private val recoveryClassName: String = runCatching { StackTraceHelper::class.java.canonicalName }
        .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

}
/**
 * Returns the receiver unchanged, keeping its exact throwable type.
 */
internal fun <E: Throwable> E.identity(): E = this;
