/*
 * A class annotation kept at runtime, with five fields that all have defaults.
 */
package app.zennonor

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugMetadata(
    val v: Int = 1,
    val f: String = "",
    val l: IntArray = [],
    val m: String = "",
    val c: String = ""
)
