/*
 * Implements the service application repository by combining a remote API, stored preferences and
 * the in-memory account session. Submit, update and save calls pass the application to the API and
 * return its Result unchanged, some after a local id check. Blackout dates are kept in preferences
 * as millisecond timestamps and fetched only when none are stored. The current application and
 * premise live in the account session. getServiceApplication creates and stores an empty
 * application on first use, and the start and stop premise and service point lookups all read
 * through it.
 */
package org.seldenia.customerapp.repository.repositories.serviceapplication

import app.text.joinWithAnd
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceApplication
import app.prefs.AppPreferences
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import app.service.ServiceApplicationRepository
import app.providers2.Resolver
import app.account.session.AccountSession
import app.account.session.Result
import java.util.Date

class ServiceApplicationRepositoryImpl(
    private val appPreferences: AppPreferences,
    private val serviceApplicationRepositoryApi: ServiceApplicationRepositoryApi,
    private val accountSession: AccountSession,
    private val premiseRepository: PremiseRepository,
    private val servicePointRepository: Resolver,
) : ServiceApplicationRepository {

    override suspend fun prepareApplication(application: ServiceApplication): Result<ServiceApplication> {
        // A blank id is rejected here with a Failure, and the API is not called; the update and
        // start submit methods apply the same check.
        if (application.id.isBlank()) {
            return Result.Failure(IllegalArgumentException("Service application id cannot be blank"))
        }
        // Unlike save, this sends the application through the API's path for an existing
        // application.
        return serviceApplicationRepositoryApi.saveExistingServiceApplication(application)
    }

    override suspend fun updateServiceApplication(application: ServiceApplication): Result<ServiceApplication> {
        if (application.id.isBlank()) {
            return Result.Failure(IllegalArgumentException("Service application id cannot be blank"))
        }
        return serviceApplicationRepositoryApi.processApplicationApproval(application)
    }


    override fun cachePremise(premise: Premise?) {
        accountSession.premise = premise
    }

    /**
     * Gets blackout dates [make API call if localy missing]
     */
    override suspend fun getUnavailableDates(): Result<List<Date>> {
        // These values are the millisecond timestamps written by refreshUnavailableDates. Only
        // null counts as missing, so a stored empty list is returned without an API call.
        val dates = appPreferences.unavailableDates

        if (dates != null) {
            return Result.Success(dates.map { Date(it.toLong()) })
        }
        return refreshUnavailableDates()
    }

    override suspend fun getStartPremise(): Premise? {
        this.getServiceApplication().startApplication?.premise?.let { id ->
            val currentPremise = accountSession.premise
            // The premise is fetched only when the session has none cached or holds a different
            // id. When the ids match, the cached premise is returned without a network call.
            if (currentPremise == null || id != currentPremise.id) {
                val res = premiseRepository.getPremise(id)
                // On a failed fetch the method falls through to return null, and the cached
                // session premise stays as it was.
                if (res is Result.Success) {
                    this.cachePremise(res.body)
                    return res.body
                }
            } else {
                return currentPremise
            }
        }
        return null
    }

    override suspend fun save(application: ServiceApplication): Result<ServiceApplication> {
        return serviceApplicationRepositoryApi.saveNewServiceApplication(application)
    }

    override suspend fun refreshUnavailableDates(): Result<List<Date>> {
        val result = serviceApplicationRepositoryApi.getUnavailableDates()
        when (result) {
            is Result.Success -> {
                // Each Date is stored as its time value in milliseconds, which getUnavailableDates
                // turns back into a Date.
                appPreferences.unavailableDates = result.body.map { it.time }
            }
            else -> {
                // A failed refresh clears the stored dates, so the next getUnavailableDates call
                // tries the API again.
                appPreferences.unavailableDates = null
            }
        }

        return result
    }

    override fun cacheServiceApplication(application: ServiceApplication?) {
        this.accountSession.serviceApplication = application
    }

    override fun getServicePointIds(): String {
        val premise = getStopPremise()
        if (premise != null) {
            // This collects the descriptions of the selected billing account's service points at
            // the stop premise. If there is no billing account or no service point list, an empty
            // list is passed to joinWithAnd.
            return (accountSession.getSelectedBillingAccount()?.servicePoint?.filter {
                it.premise == premise.id
            }?.map {
                it.description
            } ?: emptyList()).joinWithAnd()
        } else {
            return ""
        }
    }

    override suspend fun submitStartApplication(application: ServiceApplication): Result<ServiceApplication> {
        if (application.id.isBlank()) {
            return Result.Failure(IllegalArgumentException("Service application id cannot be blank"))
        }
        return serviceApplicationRepositoryApi.submitServiceApplication(application)

    }

    /**
     * Unlike submitStartApplication, this path makes no blank id check before calling the API.
     */
    override suspend fun submitStopApplicationRequest(application: ServiceApplication): Result<ServiceApplication> {
        return serviceApplicationRepositoryApi.submitStopServiceRequest(application)
    }

    override fun getServiceApplication(): ServiceApplication {
        var application = accountSession.serviceApplication
        if (application == null) {
            application = ServiceApplication()
        }

        // The new application is cached only when the session had none, so later calls return this
        // same instance.
        if (accountSession.serviceApplication == null) {
            this.cacheServiceApplication(application)
        }
        return application
    }

    override suspend fun getStartServicePointInfo(): String {
        val premise = getStartPremise()
        if (premise != null) {
            val result = servicePointRepository.resolve(premise.servicePoints)
            when (result) {
                is Result.Success -> {
                    return result.body.map { it.description }.joinWithAnd()
                }
                is Result.Failure -> {}
            }
        }
        return ""

    }

    override fun getStopPremise(): Premise? {
        val premiseId = this.getServiceApplication().stopApplication?.premise
        if (premiseId != null) {
            // The stop premise is looked up only among the selected billing account's premises.
            // Unlike getStartPremise, nothing is fetched or cached, so an id not in that list
            // gives null.
            val premises = accountSession.getSelectedBillingAccount()?.premise
            if (premises != null) {
                return premises.firstOrNull { it.id == premiseId }
            } else return null
        } else {
            return null
        }
    }

}
