/*
 * Converts between the session Result type and NetworkResult: it reads a success body or null, and
 * turns each network outcome into a Result.
 */
package app.network

import app.account.session.Result as Result2
import org.seldenia.customerapp.api.model.NetworkResult

inline fun <T> Result2<T>.dataOrNull(): T? =
    when (this) {
        is Result2.Success -> body
        is Result2.Failure -> null
    }

fun <T : Any, R> NetworkResult<T>.mapNetworkResult(onSuccess: (NetworkResult.Success<T>) -> Result2<R>): Result2<R> =
    when (this) {
        is NetworkResult.Success -> onSuccess(this)
        is NetworkResult.Error -> Result2.Failure(error)
        is NetworkResult.Failure -> Result2.Failure(Exception(throwable))
    }
