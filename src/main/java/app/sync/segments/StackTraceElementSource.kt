/*
 * Makes a marker stack frame with fixed class and method names, keeping the file and line of
 * element itself.
 */
package app.sync.segments

internal class StackTraceElementSource {
    fun element(): StackTraceElement = with(Exception().stackTrace[0]) {
        StackTraceElement("\b\b\b_BOUNDARY", "_", fileName, lineNumber)
    }
}
