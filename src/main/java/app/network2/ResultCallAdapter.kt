/*
 * Retrofit call adapter that reports the inner success type to Retrofit for body decoding and
 * wraps each created call in an ErrorMappingCall.
 */
package app.network2

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import org.seldenia.customerapp.api.model.NetworkResult
import retrofit2.Call
import retrofit2.CallAdapter

class ResultCallAdapter(
    private val successType: Type,
    private val moshi: Moshi,
) : CallAdapter<Any, Call<NetworkResult<Any>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<Any>): Call<NetworkResult<Any>> {
        return ErrorMappingCall(call, moshi)
    }
}
