/*
 * Connects the app's service application model to the remote service: each public suspend method
 * calls one endpoint on the injected service, converts a successful response body with the
 * injected mapper, and returns the outcome as a Result2. The save, update and stop-request methods
 * first turn the model into a ServiceApplicationBody using the private to*Body converters, which
 * copy fields one by one and keep missing nested sections as null. Approval and submission send
 * only the application id. The class keeps no state beyond its two constructor dependencies, so
 * calls may be made in any order.
 */
package org.seldenia.customerapp.repository.repositories.serviceapplication

import java.util.Date
import app.service.ServiceDataMapper
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.AdditionalInfoBody
import org.seldenia.customerapp.api.model.body.AddressBody
import org.seldenia.customerapp.api.model.body.CustomerBody
import org.seldenia.customerapp.api.model.body.PhoneBody
import org.seldenia.customerapp.api.model.body.ServiceApplicationBody
import org.seldenia.customerapp.api.model.body.StartApplicationBody
import org.seldenia.customerapp.api.model.body.StopApplicationBody
import org.seldenia.customerapp.model.AdditionalInfo
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Customer
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.ServiceApplication
import org.seldenia.customerapp.model.StartApplication
import org.seldenia.customerapp.model.StopApplication
import app.account.session.Result as Result2
import app.api.service.ServiceApplicationService

/**
 * Both dependencies are only read, and every public method follows the same call, map and wrap
 * pattern.
 */
class ServiceApplicationRepositoryApi(
    private val startStopServiceApi: ServiceApplicationService,
    private val startStopServiceApiMapper: ServiceDataMapper
) {

    /**
     * Takes no input and asks the service for the dates it reports as unavailable; on success the
     * mapper turns the raw body into a List<Date>.
     */
    suspend fun getUnavailableDates(): Result2<List<Date>> {
        return when (val response = startStopServiceApi.getUnavailableDates()) {
            is NetworkResult.Success -> {
                val transaction = startStopServiceApiMapper.toDateList(response.body)
                Result2.Success(transaction)
            }
            is NetworkResult.Error -> {
                // NetworkResult.Error already carries an error value, which is passed into
                // Result2.Failure unchanged; NetworkResult.Failure carries a throwable, which the
                // next branch wraps in a new Exception.
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }
    }

    /**
     * Only the application's id reaches the service; the returned application is the mapped
     * response body, not the object passed in.
     */
    suspend fun processApplicationApproval(serviceApplication: ServiceApplication) : Result2<ServiceApplication> {
        return when (val response =  startStopServiceApi.processApplicationApproval(serviceApplication.id)) {
            is NetworkResult.Success -> {
                val data = startStopServiceApiMapper.toServiceApplication(response.body)
                Result2.Success(data)
            }
            is NetworkResult.Error -> {
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }
    }

    /**
     * Updates the record identified by serviceApplication.id with the full current content,
     * including whichever of the start and stop sections are present.
     */
    suspend fun saveExistingServiceApplication(serviceApplication: ServiceApplication): Result2<ServiceApplication> {
        // Both converters return null for a null section, so an application with only one section
        // still produces a valid body.
        val startApplication = toStartApplicationBody(serviceApplication.startApplication)
        val stopApplication = toStopApplicationBody(serviceApplication.stopApplication)
        // Person, email address and username are passed as they are; only the start and stop
        // sections go through conversion.
        val serviceApplicationBody = ServiceApplicationBody(
            ServiceApplicationBody.ServiceApplicationDoc(
                person = serviceApplication.person,
                emailAddress = serviceApplication.emailAddress,
                username = serviceApplication.username,
                stopApplication = stopApplication,
                startApplication = startApplication,
                )
        )
        // The id selects the record to update and the body carries its new content.
        return when (val response = startStopServiceApi.updateServiceApplication(serviceApplication.id, serviceApplicationBody)) {
            is NetworkResult.Success -> {
                val transaction = startStopServiceApiMapper.toServiceApplication(response.body)
                Result2.Success(transaction)
            }
            is NetworkResult.Error -> {
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }
    }

    /**
     * Builds the same body as saveExistingServiceApplication but calls the create endpoint, which
     * takes no id.
     */
    suspend fun saveNewServiceApplication(serviceApplication: ServiceApplication): Result2<ServiceApplication> {
        val startApplication = toStartApplicationBody(serviceApplication.startApplication)
        val stopApplication = toStopApplicationBody(serviceApplication.stopApplication)
        val serviceApplicationBody = ServiceApplicationBody(
            ServiceApplicationBody.ServiceApplicationDoc(
                person = serviceApplication.person,
                emailAddress = serviceApplication.emailAddress,
                username = serviceApplication.username,
                stopApplication = stopApplication,
                startApplication = startApplication
            )
        )
        return when (val response = startStopServiceApi.createServiceApplication(serviceApplicationBody)) {
            is NetworkResult.Success -> {
                val transaction = startStopServiceApiMapper.toServiceApplication(response.body)
                Result2.Success(transaction)
            }
            is NetworkResult.Error -> {
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }

    }

    /**
     * Only the id is sent, so model fields changed locally but not yet saved are not part of this
     * request.
     */
    suspend fun submitServiceApplication(serviceApplication: ServiceApplication): Result2<ServiceApplication> {
        return when (val response = startStopServiceApi.submitServiceApplication(serviceApplication.id)) {
            is NetworkResult.Success -> {
                val transaction = startStopServiceApiMapper.toServiceApplication(response.body)
                Result2.Success(transaction)
            }
            is NetworkResult.Error -> {
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }
    }

    /**
     * Sends only the stop section; any start section on the model is ignored.
     */
    suspend fun submitStopServiceRequest(serviceApplication: ServiceApplication): Result2<ServiceApplication> {
        val stopApplication = toStopApplicationBody(serviceApplication.stopApplication)
        val serviceApplicationBody = ServiceApplicationBody(
            ServiceApplicationBody.ServiceApplicationDoc(
                person = serviceApplication.person,
                emailAddress = serviceApplication.emailAddress,
                username = serviceApplication.username,
                stopApplication = stopApplication,
                startApplication = null
            )
        )
        // Uses submitNewServiceApplication with a body rather than an id, unlike
        // submitServiceApplication.
        return when (val response = startStopServiceApi.submitNewServiceApplication(serviceApplicationBody)) {
            is NetworkResult.Success -> {
                val transaction = startStopServiceApiMapper.toServiceApplication(response.body)
                Result2.Success(transaction)
            }
            is NetworkResult.Error -> {
                Result2.Failure(response.error)
            }
            is NetworkResult.Failure -> {
                Result2.Failure(Exception(response.throwable))
            }
        }
    }

    // Drops "(" and all whitespace and turns ")" into "/".
    private fun normalizeCode(code: String): String = code
        .replace("(", "")
        .replace(")", "/")
        .replace("\\s".toRegex(), "")

    /**
     * Copies key and value one-to-one.
     */
    private fun toAdditionalInfoBody(value: AdditionalInfo): AdditionalInfoBody =
        AdditionalInfoBody(
            key = value.key,
            value = value.value
        )

    /**
     * Renames two fields on the way out: addressDetails becomes address2 and zipCode becomes zip.
     */
    private fun toAddressBody(value: Address): AddressBody =
        AddressBody(
            address = value.address,
            address2 = value.addressDetails,
            city = value.city,
            state = value.state,
            zip = value.zipCode
        )

    /**
     * Copies every customer field unchanged, including ssn and dateOfBirth, so both person and
     * business customers use the same body.
     */
    private fun toCustomerBody(value: Customer): CustomerBody =
        CustomerBody(
            firstName = value.firstName,
            middleName = value.middleName,
            lastName = value.lastName,
            nameSuffix = value.nameSuffix,
            ssn = value.ssn,
            dateOfBirth = value.dateOfBirth,
            isPerson = value.isPerson,
            customerIdType = value.customerIdType,
            businessName = value.businessName,
            businessType = value.businessType
        )

    /**
     * The second constructor argument is given positionally as an empty string rather than taken
     * from the Phone; typeCode, number and extension are copied.
     */
    private fun toPhoneBody(value: Person.Phone): PhoneBody =
        PhoneBody(
            typeCode = value.typeCode,
            "",
            number = value.number,
            extension = value.extension
        )

    /**
     * Returns null for a null input. Nested objects and lists are converted only when present, so
     * a null list stays null, while an empty list maps to an empty list.
     */
    private fun toStartApplicationBody(value: StartApplication?): StartApplicationBody? {
        if (value == null) return null
        return StartApplicationBody(
            account = value.account,
            premise = value.premise,
            premiseAddress = value.premiseAddress,
            startDate = value.startDate,
            serviceAgreementId = value.serviceAgreementId,
            connectCharges = value.connectCharges,
            connectFeeFlag = value.connectFeeFlag,
            depositAmount = value.depositAmount,
            otherContactName = value.otherContactName,
            otherContactNumber = value.otherContactNumber,
            callMe = value.callMe,
            isSomeoneHome = value.isSomeoneHome,
            isDepositRequired = value.isDepositRequired,
            isBackflowRequired = value.isBackflowRequired,
            hasAcceptedTerms = value.hasAcceptedTerms,
            hasPassedInternalCheck = value.hasPassedInternalCheck,
            fccMobileConsentAgreement = value.fccMobileConsentAgreement,
            customerAddress = value.customerAddress?.let { this.toAddressBody(it) },
            customer = value.customer?.let { this.toCustomerBody(it) },
            previousAccountHolder = value.previousAccountHolder?.let { this.toCustomerBody(it) },
            additionalPhoneNumbers = value.additionalPhoneNumbers?.map { this.toPhoneBody(it) },
            previousAddresses = value.previousAddresses?.map { this.toAddressBody(it) },
            additionalInfo = value.additionalInfo?.map { this.toAdditionalInfoBody(it) },
        )
    }

    /**
     * Returns null for a null input. billingAddress goes straight to toAddressBody, which takes a
     * non-null Address. Only otherContactNumber is normalized; for example, "(555) 123 4567" loses
     * "(" to give "555) 123 4567", ")" becomes "/" to give "555/ 123 4567", and removing the
     * whitespace leaves "555/1234567".
     */
    private fun toStopApplicationBody(value: StopApplication?): StopApplicationBody? {
        if (value == null) return null
        return StopApplicationBody(
            account = value.account,
            premise = value.premise,
            stopDate = value.stopDate,
            billingAddress = this.toAddressBody(value.billingAddress),
            otherContactName = value.otherContactName,
            otherContactNumber = value.otherContactNumber?.let { this.normalizeCode(it) }
        )
    }

}
