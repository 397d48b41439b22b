/*
 * Payments are read local-first: lookups try the local store, fall back to the remote API, and
 * save successful API results locally. Writes go to the API. Creating a payment clears the
 * session's billing accounts. Cancelling one deletes the local copy and swaps the payment inside
 * the session's selected billing account.
 */
package org.seldenia.customerapp.repository.repositories.payment

import app.account.session.AccountSession
import app.account.session.Result
import org.seldenia.customerapp.model.Payment
import org.seldenia.customerapp.model.error.NoAccountFoundException

internal class PaymentRepositoryImpl(
	private val paymentRespositoryApi: PaymentRepositoryApi,
	private val paymentRepositoryLocal: PaymentRepositoryLocal,
	private val accountSession: AccountSession
) : PaymentRepository {
	/**
	 * Returns the cached payment with no API call. Only a successful API result is cached;
	 * failures are returned unchanged.
	 */
	suspend fun fetchPayment(id: String) : Result<Payment> {
		val localPayment = paymentRepositoryLocal.findPaymentById(id)

		if (localPayment != null) {
			return Result.Success(localPayment)
		}

		val result = paymentRespositoryApi.getPayment(id)

		if (result is Result.Success) {
			paymentRepositoryLocal.insertPayment(result.body)
		}

		return result
	}

	override suspend fun fetchMultiplePayments(ids: List<String>) : Result<List<Payment>> {
		val localPayments = paymentRepositoryLocal.findPaymentsByIds(ids)
		// If the cache holds as many payments as there are ids, they are returned directly.
		// Otherwise only the ids not cached are requested: ids [a,b,c] with cached [a] asks the
		// API for [b,c].
		val missingIds = if (localPayments == null)
			ids
		else if (localPayments.size == ids.size)
			return Result.Success(localPayments)
		else
			ids.filter { id -> localPayments.map { it.id }.contains(id).not() }


		val apiResult = paymentRespositoryApi.getMultiplePayments(missingIds)

		if (apiResult !is Result.Success) {
			// On API failure, any cached payments still count as success, so a partial result
			// hides the error; with nothing cached, the failure passes through.
			return if (localPayments != null) Result.Success(localPayments) else apiResult
		}

		paymentRepositoryLocal.insertPayments(apiResult.body)

		// API payments come first in the list, cached ones follow.
		return if (localPayments != null) Result.Success(apiResult.body.plus(localPayments)) else apiResult
	}

	override suspend fun makePayment(
		amount: Double,
		source: String,
		displayName: String,
		characteristics: String,
		timestamp: Long, fee: Double?
	): Result<Unit> {

		// Without a session account, nothing is sent and NoAccountFoundException is returned.
		val owner = accountSession.account?.id ?: return Result.Failure(NoAccountFoundException)

		val result = paymentRespositoryApi.createPayment(
			owner,
			amount,
			source,
			displayName,
			characteristics, timestamp, fee
		)

		if (result is Result.Success) {
			accountSession.billingAccounts = null //wipe accounts
		}

		return result
	}

	override suspend fun getPendingPayment(): Payment? {
		val selectedAccount = accountSession.getSelectedBillingAccount() ?: return null

		// The first id in the account's payments list is taken as the pending one; the account's
		// loaded payments are searched before fetchPayment.
		val selectedAccountId = selectedAccount.account.payments.firstOrNull() ?: return null

		return selectedAccount.payment.find { it.id == selectedAccountId } ?: when (val result = fetchPayment(selectedAccountId)) {
			is Result.Success -> result.body
			else -> null
		}
	}

	override suspend fun cancelPayment(payment: Payment): Result<Payment> {
		val result = paymentRespositoryApi.cancelPayment(payment)

		if (result is Result.Success) {
			paymentRepositoryLocal.deletePayment(result.body)

			val currentPayment = accountSession.getSelectedBillingAccount()?.payment?.find { it.id == result.body.id }

			// Prefers the session's copy of the payment over the argument when building the
			// cancelled one.
			val newPayment = currentPayment?.cancel() ?: payment.cancel()

			// update current billingAccount local cache
			val updated = mutableListOf<Payment>().apply {
				addAll(accountSession.getSelectedBillingAccount()?.payment ?: emptyList())
				removeIf { it.id == result.body.id } // remove old payment
				add(newPayment)
			}

			// The selected account is read again here, so the copy keeps its other fields.
			accountSession.updateBillingAccount(accountSession.getSelectedBillingAccount()?.copy(payment = updated))

		}

		return result
	}

}
