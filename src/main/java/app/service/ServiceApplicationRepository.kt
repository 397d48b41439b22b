/*
 * Contract for preparing, updating, saving and submitting start and stop service applications. It
 * also caches the current application and premise, and reads unavailable dates and service point
 * data.
 */
package app.service

import app.account.session.Result
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication
import java.util.Date

interface ServiceApplicationRepository {
    suspend fun prepareApplication(application: ServiceApplication): Result<ServiceApplication>

    suspend fun updateServiceApplication(application: ServiceApplication): Result<ServiceApplication>

    /**
     * Accepts null, and the premise getters return nullable values, so callers must handle an
     * absent premise.
     */
    fun cachePremise(premise: Premise?)

    suspend fun getUnavailableDates(): Result<List<Date>>

    suspend fun getStartPremise(): Premise?

    suspend fun save(application: ServiceApplication): Result<ServiceApplication>

    suspend fun refreshUnavailableDates(): Result<List<Date>>

    fun cacheServiceApplication(application: ServiceApplication?)

    fun getServicePointIds(): String

    suspend fun submitStartApplication(application: ServiceApplication): Result<ServiceApplication>

    suspend fun submitStopApplicationRequest(application: ServiceApplication): Result<ServiceApplication>

    /**
     * Non-null and not suspending, unlike the cache setter, which accepts null.
     */
    fun getServiceApplication(): ServiceApplication

    suspend fun getStartServicePointInfo(): String

    fun getStopPremise(): Premise?
}
