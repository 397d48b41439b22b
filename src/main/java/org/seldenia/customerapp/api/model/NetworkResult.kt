package org.seldenia.customerapp.api.model

/**
 * Result of a network call: a successful body, an error response with its status code, or a failure.
 */
sealed class NetworkResult<out T : Any> {
    /**
     * Everything went successfully and server returns a successful response.
     */
    data class Success<T : Any>(val body: T) : NetworkResult<T>()

    /**
     * The server returned an error response with the given status code.
     */
    data class Error(val error: Exception, val code: Int) : NetworkResult<Nothing>() {
        /**
         * Both 401 and 403 count here, so callers cannot tell a missing login from a denied
         * permission.
         */
        fun isUnauthorizedOrForbidden(): Boolean = code in listOf(401, 403)
        /**
         * Covers 500 to 504 inclusive; 505 and above return false.
         */
        fun isServerError(): Boolean = code in 500..504
        fun isUnprocessable(): Boolean = code == 422
        fun isConflict(): Boolean = code == 409
    }

    /**
     * The call failed without an error response from the API.
     */
    data class Failure(val throwable: Throwable) : NetworkResult<Nothing>()
}
