/*
 * Builds the app's HTTP stack: a Moshi instance with custom adapters, a disk cache, an interceptor
 * chain that stores response cookies and handles authentication, an OkHttp client, and a Retrofit
 * instance that creates the service interfaces. Retrofit takes the client through a Provider. That
 * lets Retrofit and SessionService be built before the client, even though the client's
 * interceptors and authenticator need the AuthManager built from SessionService. Each remaining
 * method turns that Retrofit into one service proxy.
 */
package app.di

import android.content.Context
import app.api.service.AccountService
import app.api.service.AlertService
import app.api.service.ApplicationSettingsService
import app.api.service.BankAccountService
import app.api.service.BillService
import app.api.service.ConsumptionService
import app.api.service.ContactMethodService
import app.api.service.DeviceService
import app.api.service.FeedbackService
import app.api.service.NotificationThresholdService
import app.api.service.NotificationTypeService
import app.api.service.OutageApi
import app.api.service.OutageService
import app.api.service.PaymentMethodService
import app.api.service.PaymentService
import app.api.service.PersonService
import app.api.service.PremiseService
import app.api.service.PromotionService
import app.api.service.ServiceAgreementService
import app.api.service.ServiceApplicationService
import app.api.service.ServicePointService
import app.api.service.SessionService
import app.api.service.UsageHistoryService
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import javax.inject.Provider
import network.auth.AuthHeaderInterceptor
import java.util.Date
import java.util.concurrent.TimeUnit
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Cookie
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.seldenia.customerapp.api.authentication.AuthManager
import org.seldenia.customerapp.api.authentication.KubAuthenticator
import org.seldenia.customerapp.api.interceptors.AuthenticationErrorInterceptor
import org.seldenia.customerapp.api.interceptors.AuthenticationInterceptor
import org.seldenia.customerapp.api.model.response.AccountClassAdapter
import org.seldenia.customerapp.api.model.response.BillAddressSourceAdapter
import org.seldenia.customerapp.api.model.response.BillRouteAdapter
import org.seldenia.customerapp.api.model.response.PaymentStatusAdapter
import app.prefs.AppPreferences
import app.api.auth.ApiClient
import app.api.auth.ApiConfig
import app.network2.ConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * baseUrl is read only by provideRetrofit, where Retrofit resolves every relative endpoint path
 * against it.
 */
class NetworkModule(private val baseUrl: String) {
    /**
     * Interceptors are added as application interceptors, and OkHttp consults the authenticator
     * when a response comes back 401 Unauthorized. Only the connect timeout is changed, to 60
     * seconds, so read and write timeouts keep OkHttp's defaults.
     */
    fun provideHttpClient(
        cache: Cache,
        interceptors: List<@JvmSuppressWildcards Interceptor>,
        authenticator: Authenticator
    ): OkHttpClient =
        OkHttpClient.Builder().authenticator(authenticator).cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS).apply {
                // OkHttp runs application interceptors in the order they are added, so the list
                // order from provideInterceptors decides which interceptor wraps which.
                interceptors.forEach { interceptor ->
                    addInterceptor(interceptor)
                }
            }
            .build()

    /**
     * Maximum size is 128 * 1024 * 1024 = 134,217,728 bytes, kept under the app's cache directory.
     * The product is computed as a Long to match Cache's size parameter.
     */
    fun provideCache(context: Context): Cache =
        Cache(context.cacheDir, 128L * 1024 * 1024)


    fun provideInterceptors(
        appPreferences: AppPreferences,
        authManager: AuthManager
    ): List<@JvmSuppressWildcards Interceptor> {
        // The cookie interceptor is first, so it sees the response only after the later
        // interceptors have run. It parses Set-Cookie headers against the URL of the request the
        // response answers and stores them as a name-to-value map. If a name repeats within one
        // response, its last value is kept.
        return listOf(
            Interceptor { chain -> chain.proceed(chain.request()).also { r -> appPreferences.addCookies(Cookie.parseAll(r.request.url, r.headers).associate { it.name to it.value }) } },
            AuthenticationInterceptor(appPreferences, authManager),
            AuthenticationErrorInterceptor(authManager),
            AuthHeaderInterceptor()
        )
    }

    /**
     * Because Retrofit uses callFactory rather than client, no OkHttpClient is needed when
     * Retrofit is built. ConverterFactory is registered as a call adapter factory, and
     * MoshiConverterFactory converts bodies with the same Moshi.
     */
    fun provideRetrofit(
        client: Provider<OkHttpClient>,
        moshi: Moshi
    ): Retrofit {
        // The client is resolved lazily for each call
        return Retrofit
            .Builder().callFactory(Call.Factory { request -> client.get().newCall(request) })
            .baseUrl(baseUrl)
            .addCallAdapterFactory(ConverterFactory(moshi)).addConverterFactory(
                MoshiConverterFactory.create(moshi)
            ).build()
    }

    /**
     * Moshi consults adapters in the order added. The Date adapter and the four custom adapters
     * therefore win over KotlinJsonAdapterFactory, which comes last as the reflective fallback for
     * other Kotlin classes.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .addAdapters()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Returns the same builder so it fits inside the chain in provideMoshi.
     */
    private fun Moshi.Builder.addAdapters(): Moshi.Builder {
        add(PaymentStatusAdapter())
        add(BillRouteAdapter())
        add(BillAddressSourceAdapter())
        add(AccountClassAdapter())
        return this
    }

    /**
     * provideAuthManager takes this service, which ties the AuthManager, and through it the
     * interceptors and authenticator, to this Retrofit.
     */
    fun provideSessionApi(retrofit: Retrofit): SessionService = retrofit.create(SessionService::class.java)

    /**
     * In this and the following methods, the created interface is the one in the return type,
     * which often differs from the method's name.
     */
    fun provideServiceApi(retrofit: Retrofit): PersonService = retrofit.create(PersonService::class.java)

    fun provideSurveyApi(retrofit: Retrofit): PremiseService = retrofit.create(PremiseService::class.java)

    fun provideVerificationApi(retrofit: Retrofit): ServicePointService = retrofit.create(ServicePointService::class.java)

    fun provideWalletApi(retrofit: Retrofit): ServiceApplicationService =
        retrofit.create(ServiceApplicationService::class.java)

    /**
     * Takes the same two dependencies as the authentication interceptors built in
     * provideInterceptors.
     */
    fun provideAuthenticator(
        appPreferences: AppPreferences,
        authManager: AuthManager
    ): Authenticator =
        KubAuthenticator(
            appPreferences,
            authManager
        )

    fun provideAuthManager(
        appPreferences: AppPreferences,
        sessionApi: SessionService
    ): AuthManager = AuthManager(
        appPreferences,
        sessionApi
    )

    fun provideUserApi(retrofit: Retrofit): ServiceAgreementService = retrofit.create(ServiceAgreementService::class.java)

    fun providePlanApi(retrofit: Retrofit): NotificationThresholdService = retrofit.create(NotificationThresholdService::class.java)

    fun provideAddressApi(retrofit: Retrofit): DeviceService = retrofit.create(DeviceService::class.java)

    fun provideContactApi(retrofit: Retrofit): ContactMethodService = retrofit.create(ContactMethodService::class.java)

    fun provideUsageApi(retrofit: Retrofit): ConsumptionService = retrofit.create(ConsumptionService::class.java)

    fun providePaymentApi(retrofit: Retrofit): ApplicationSettingsService =
        retrofit.create(ApplicationSettingsService::class.java)

    fun provideAutoPayApi(retrofit: Retrofit): BankAccountService = retrofit.create(BankAccountService::class.java)

    fun provideBillApi(retrofit: Retrofit): AlertService = retrofit.create(AlertService::class.java)

    fun provideAccountApi(retrofit: Retrofit): AccountService = retrofit.create(AccountService::class.java)

    fun provideProjectApi(retrofit: Retrofit): BillService = retrofit.create(BillService::class.java)

    fun provideThemeApi(retrofit: Retrofit): PromotionService =
        retrofit.create(PromotionService::class.java)

    fun provideMeterApi(retrofit: Retrofit): FeedbackService =
        retrofit.create(FeedbackService::class.java)

    fun provideReceiptApi(retrofit: Retrofit): PaymentService = retrofit.create(PaymentService::class.java)

    fun provideTicketApi(retrofit: Retrofit): PaymentMethodService = retrofit.create(PaymentMethodService::class.java)

    fun provideRebateApi(retrofit: Retrofit): NotificationTypeService =
        retrofit.create(NotificationTypeService::class.java)

    fun provideOutageService(retrofit: Retrofit): OutageService =
        retrofit.create(OutageService::class.java)

    fun provideProfileApi(retrofit: Retrofit): UsageHistoryService =
        retrofit.create(UsageHistoryService::class.java)

    /**
     * Creates OutageApi from the same Retrofit as OutageService, so both share the client,
     * converters and base URL.
     */
    fun content(retrofit: Retrofit): OutageApi = retrofit.create(OutageApi::class.java)

    fun provideDocumentApi(retrofit: Retrofit): ApiConfig = retrofit.create(ApiConfig::class.java)

    fun provideNotificationApi(retrofit: Retrofit): ApiClient = retrofit.create(ApiClient::class.java)
}
