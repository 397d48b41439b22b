/*
 * Retrofit call adapter factory that claims only methods returning Call<NetworkResult<T>>. It
 * unwraps T and hands it to a ResultCallAdapter, so every such call goes through ErrorMappingCall.
 */
package app.network2

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.seldenia.customerapp.api.model.NetworkResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ConverterFactory(private val moshi: Moshi) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other call adapter factories for this return type.
        if (Call::class.java != getRawType(returnType)) {
            return null
        }
        check(returnType is ParameterizedType) { "expecting a parameterized type like Call<Result<SessionBody>>" }
        val callType = getParameterUpperBound(0, returnType)
        if (NetworkResult::class.java != getRawType(callType)) {
            return null
        }
        check(callType is ParameterizedType) { "expecting a parameterized type like Result<SessionBody>" }
        // For Call<NetworkResult<SessionBody>> this is SessionBody, the type that the body
        // converter will decode.
        val responseType = getParameterUpperBound(0, callType)
        return ResultCallAdapter(responseType, moshi)
    }
}
