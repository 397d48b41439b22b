/*
 * Converts a start-service application from a response into the app's StartApplication model. Flat
 * fields such as account, premise, dates, charges and consent flags are copied as they are. Nested
 * parts go through the injected mappers: addresses through one, customer records through another,
 * and phones and additional info through the other two. The same address mapper serves both the
 * customer address and each previous address. Likewise, the same customer mapper serves both the
 * customer and the previous account holder.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.AdditionalInfoResponse
import org.seldenia.customerapp.api.model.response.AddressResponse
import org.seldenia.customerapp.api.model.response.CustomerResponse
import org.seldenia.customerapp.api.model.response.PhoneResponse
import org.seldenia.customerapp.api.model.response.StartApplicationResponse
import org.seldenia.customerapp.model.AdditionalInfo
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.Customer
import org.seldenia.customerapp.model.Person
import org.seldenia.customerapp.model.StartApplication

class StartApplicationMapper(
    private val addressMapper: Mapper<AddressResponse, Address>,
    private val additionalInfoMapper: Mapper<AdditionalInfoResponse, AdditionalInfo>,
    private val customerMapper: Mapper<CustomerResponse, Customer>,
    private val phoneMapper: Mapper<PhoneResponse, Person.Phone>

) : Mapper<StartApplicationResponse, StartApplication> {

    override fun map(from: StartApplicationResponse): StartApplication {
        return from.toStartApplication()
    }

    private fun StartApplicationResponse.toStartApplication(): StartApplication {
        // No field here gets a default. A null nested object or list stays null rather than
        // becoming empty, unlike most mappers here, so code that reads a StartApplication must
        // handle nulls in these parts.
        return StartApplication(
            account = this.account,
            premise = this.premise,
            premiseAddress = this.premiseAddress,
            startDate = this.startDate,
            serviceAgreementId = this.serviceAgreementId,
            connectCharges = this.connectCharges,
            connectFeeFlag = this.connectFeeFlag,
            depositAmount = this.depositAmount,
            otherContactName = this.otherContactName,
            otherContactNumber = this.otherContactNumber,
            callMe = this.callMe,
            isSomeoneHome = this.isSomeoneHome,
            isDepositRequired = this.isDepositRequired,
            isBackflowRequired = this.isBackflowRequired,
            hasAcceptedTerms = this.hasAcceptedTerms,
            hasPassedInternalCheck = this.hasPassedInternalCheck,
            fccMobileConsentAgreement = this.fccMobileConsentAgreement,
            customerAddress = this.customerAddress?.let { addressMapper.map(it) },
            customer = this.customer?.let { customerMapper.map(it) },
            previousAccountHolder = this.previousAccountHolder?.let { customerMapper.map(it) },
            additionalPhoneNumbers = this.additionalPhoneNumbers?.map { phoneMapper.map(it) },
            previousAddresses = this.previousAddresses?.map { addressMapper.map(it) },
            additionalInfo = this.additionalInfo?.map { additionalInfoMapper.map(it) }
        )
    }
}
