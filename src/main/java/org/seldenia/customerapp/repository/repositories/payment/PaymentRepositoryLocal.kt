/*
 * Wraps PaymentDao for the repository. Reads map DAO rows to Payment through paymentMapper, and
 * writes turn Payment into entities through paymentRepositoryLocalMapper, passed to the DAO as
 * arrays.
 */
package org.seldenia.customerapp.repository.repositories.payment

import app.dao.PaymentDao
import mapper.PaymentMapper
import org.seldenia.customerapp.model.Payment

internal class PaymentRepositoryLocal(
	private val paymentDao: PaymentDao,
	private val paymentRepositoryLocalMapper: PaymentRepositoryLocalMapper,
	private val paymentMapper: PaymentMapper
) {
	suspend fun findPaymentById(id: String) : Payment? {
		return paymentDao.getNamed(id)?.let {
			// The mapper result is cast, so a non-Payment result throws ClassCastException.
			paymentMapper.map(it) as Payment
		}
	}

	suspend fun findPaymentsByIds(ids: List<String>) : List<Payment>? {
		// A null DAO result stays null, which fetchMultiplePayments reads as nothing cached.
		return paymentDao.getNamedList(ids)?.map { paymentMapper.map(it) as Payment }
	}

	suspend fun insertPayment(payment: Payment) {
		paymentDao.insert(arrayOf(paymentRepositoryLocalMapper.toEntity(payment)))
	}

	suspend fun insertPayments(payments: List<Payment>) {
		// All entities go into a single array insert call.
		paymentDao.insert(payments.map { paymentRepositoryLocalMapper.toEntity(it) }.toTypedArray())
	}

	suspend fun deletePayment(payment: Payment) {
		paymentDao.delete(arrayOf(paymentRepositoryLocalMapper.toEntity(payment)))
	}
}
