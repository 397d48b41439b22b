/*
 * Failure extends Result<Nothing>, so through covariance one Failure fits any Result<T>.
 */
package app.account.session

/**
 * Outcome of an operation: either a success body or a failure error.
 */
sealed class Result<out T> {

    class Success<out T>(val body: T) : Result<T>()
    class Failure(val error: Exception) : Result<Nothing>()
}
