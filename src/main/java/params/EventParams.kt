/*
 * Shared by the analytics event factories that add params.
 */
package params

/**
 * Builds the key-value pairs that analytics events carry as params.
 */
object EventParams {

    /**
     * JvmStatic lets Java callers use EventParams.param without going through INSTANCE.
     */
    @JvmStatic
    fun param(key: String, value: Any): Pair<String, Any> = key to value
}
