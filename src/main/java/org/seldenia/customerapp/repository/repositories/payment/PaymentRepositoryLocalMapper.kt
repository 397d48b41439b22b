/*
 * Converts a payment model into its stored entity; the mapper is internal to this module.
 */
package org.seldenia.customerapp.repository.repositories.payment

import app.entity.CharacteristicEntity
import app.entity.PaymentEntity
import org.seldenia.customerapp.model.Payment

internal class PaymentRepositoryLocalMapper {
	/**
	 * Characteristics become a new list of CharacteristicEntity in the same order, keeping only
	 * typeCode and value; every other field is copied as is.
	 */
	fun toEntity(payment: Payment) = PaymentEntity(
		id = payment.id,
		status = payment.status,
		amount = payment.amount,
		date = payment.date,
		source = payment.source,
		statusCode = payment.statusCode,
		characteristics = payment.characteristics.map { CharacteristicEntity(it.typeCode, it.value) },
		account = payment.account,
		canceled = payment.canceled,
		displayName = payment.displayName
	)
}
