/*
 * Looks up the Java module name of a continuation's class through reflection, so the code also
 * loads on runtimes without the module API. The three Method handles are resolved once and cached.
 * If any lookup fails, the shared unavailable sentinel is cached instead, so later calls return
 * null at once without retrying.
 */
package app.zennonor

import java.lang.reflect.Method
import kotlin.coroutines.Continuation

internal object ModuleNameResolver {

    private class ReflectionHandles(val getModuleMethod: Method?, val getDescriptorMethod: Method?,
                                    val getNameMethod: Method?)

    private val unavailable = ReflectionHandles(null, null, null)

    private var cachedReflection: ReflectionHandles? = null

    private fun Continuation<*>.loadReflection(): ReflectionHandles {
        return try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptorMethod = javaClass.classLoader.loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor")
            val getNameMethod = javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name")

            val result = ReflectionHandles(getModuleMethod, getDescriptorMethod, getNameMethod)
            cachedReflection = result
            result
        } catch (e: Exception) {
            cachedReflection = unavailable
            unavailable
        }
    }

    fun getModuleName(continuation: Continuation<*>): String? {
        // The first call resolves the handles, and later calls reuse the cached result.
        val h = cachedReflection ?: continuation.loadReflection()

        // This is an identity check against the sentinel, so it cannot match a successfully built
        // ReflectionHandles.
        if (h === unavailable) {
            // Module reflection could not be set up on this runtime.
            return null
        }

        // Each step stops with null if its result is null, and a name that is not a String also
        // gives null.
        val module = h.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        val descriptor = h.getDescriptorMethod?.invoke(module) ?: return null
        return h.getNameMethod?.invoke(descriptor) as? String
    }
}
