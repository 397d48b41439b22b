package org.seldenia.customerapp.repository.repositories.payment

import app.dao.PaymentDao
import app.repository.PaymentRepositoryLocalMapper
import org.seldenia.customerapp.model.Payment

internal class PaymentRepositoryLocal(
	private val paymentDao: PaymentDao,
	private val paymentRepositoryLocalMapper: PaymentRepositoryLocalMapper
) {
	suspend fun findPaymentById(id: String) : Payment? {
		// A missing row maps to null, not to an exception.
		return paymentDao.findPaymentById(id)?.let {
			paymentRepositoryLocalMapper.toPayment(it)
		}
	}

	suspend fun findPaymentsByIds(ids: List<String>) : List<Payment>? {
		// A null result from the DAO stays null and is not turned into an empty list.
		return paymentDao.findPaymentsByIds(ids)?.map { paymentRepositoryLocalMapper.toPayment(it) }
	}

	suspend fun insertPayment(payment: Payment) {
		paymentDao.insert(paymentRepositoryLocalMapper.toEntity(payment))
	}

	suspend fun insertPayments(payments: List<Payment>) {
		// All entities are spread into a single vararg insert call.
		paymentDao.insert(*payments.map { paymentRepositoryLocalMapper.toEntity(it) }.toTypedArray())
	}

	suspend fun deletePayment(payment: Payment) {
		paymentDao.delete(paymentRepositoryLocalMapper.toEntity(payment))
	}
}
