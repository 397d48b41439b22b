/*
 * Builds a StackTraceElement for a suspended continuation from its DebugMetadata annotation and
 * its private "label" field. The class name is prefixed with the module name when one can be
 * found.
 */
package app.zennonor

import kotlin.coroutines.Continuation

private fun Continuation<*>.getDebugMetadata(): DebugMetadata? {
    return javaClass.getAnnotation(DebugMetadata::class.java)
}

// Returns -1 if the label field cannot be read.
private fun Continuation<*>.getStackFrameIndex(): Int {
    return try {
        val field = javaClass.getDeclaredField("label")
        field.isAccessible = true
        ((field.get(this) as? Int) ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

internal fun Continuation<*>.getStackTraceElement(): StackTraceElement? {
    val debugMetadata = getDebugMetadata() ?: return null
    if (debugMetadata.v <= 0) return null

    val index = getStackFrameIndex()

    // For example, a label of 3 gives index 2, so l[2] is used.
    val lineNumber = if (index < 0) -1 else debugMetadata.l[index]
    val generatedName = ModuleNameResolver.getModuleName(this)?.let { "$it/${debugMetadata.c}" } ?: debugMetadata.c

    return StackTraceElement(generatedName, debugMetadata.m, debugMetadata.f, lineNumber)
}
