/*
 * Submits app feedback as a form-encoded POST, with one field per parameter under the names given
 * in the annotations.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackService {

    /**
     * Every field is a non-null String, so all nine are always sent. The result type is Any, which
     * leaves the response shape open.
     */
    @FormUrlEncoded
    @POST("api/microsoft/v1/forms/native-app-feedback")
    suspend fun submitFeedback(
        @Field("name") name: String,
        @Field("username") username: String,
        @Field("account") account: String,
        @Field("person") person: String,
        @Field("device") device: String,
        @Field("appVersion") appVersion: String,
        @Field("feedbackType") feedbackType: String,
        @Field("feedback") feedback: String,
        @Field("systemVersion") systemVersion: String
    ): NetworkResult<Any>
}
