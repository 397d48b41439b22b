/*
 * Wraps a Retrofit call so that every outcome arrives as a successful Response carrying a
 * NetworkResult. Decoded bodies become Success, HTTP errors become Error with a parsed exception
 * and the status code, and transport failures become Failure. ResultCallAdapter creates it, only
 * enqueue is supported, and the other Call methods forward to the delegate.
 */
package app.network2

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.Request
import okio.Timeout
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.error.EmptyResponseException
import org.seldenia.customerapp.api.model.error.EntityException
import org.seldenia.customerapp.api.model.error.GeneralApiException
import org.seldenia.customerapp.api.model.error.SingleEntityException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles receiving a raw API error and dispatching to the proper type
 * that represents the error.
 */
class ErrorMappingCall(
    private val delegate: Call<Any>,
    private val moshi: Moshi,
) : Call<NetworkResult<Any>> {

    /**
     * Tries error shapes in order: SingleEntityException, then EntityException, then a generic
     * string-keyed map, and finally falls back to an Exception holding the raw text. Any exception
     * moves on to the next shape, including the one from !! when the JSON decodes to null.
     */
    private fun parseError(json: String): Exception {
        try {
            return moshi.adapter(SingleEntityException::class.java).fromJson(json)!!
        } catch (e: Exception) {
        }
        try {
            return moshi.adapter(EntityException::class.java).fromJson(json)!!
        } catch (e: Exception) {
        }
        try {
            val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            val map = moshi.adapter<Map<*, *>>(type).fromJson(json)
            if (map != null) {
                return GeneralApiException(map)
            }
        } catch (e: Exception) {
        }
        return Exception(json)
    }

    override fun isExecuted() = delegate.isExecuted

    /**
     * Blocking execution is rejected, so callers must use enqueue.
     */
    override fun execute(): Response<NetworkResult<Any>> =
        throw UnsupportedOperationException("ErrorMappingCall supports only enqueue")

    override fun enqueue(callback: Callback<NetworkResult<Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val result = if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        NetworkResult.Success(body)
                    } else if (response.code() == 204) {
                        NetworkResult.Success(Unit)
                    } else {
                        NetworkResult.Error(EmptyResponseException(), response.code())
                    }
                } else {
                    val errorString = response.errorBody()?.string()
                    // A missing or empty error body falls back to the HTTP status message.
                    val error = if (errorString.isNullOrEmpty()) {
                        Exception(response.message())
                    } else {
                        parseError(errorString)
                    }
                    NetworkResult.Error(error, response.code())
                }

                // Results always arrive through onResponse with Response.success, so the caller's
                // onFailure is never called and the caller must inspect the NetworkResult instead.
                callback.onResponse(this@ErrorMappingCall, Response.success(result))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                val result = NetworkResult.Failure(t)
                callback.onResponse(this@ErrorMappingCall, Response.success(result))
            }
        })
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled() = delegate.isCanceled

    /**
     * Cloning wraps a clone of the delegate, so a retried call keeps the same error mapping.
     */
    override fun clone(): Call<NetworkResult<Any>> = ErrorMappingCall(delegate.clone(), moshi)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
