package org.seldenia.customerapp.model.error

/**
 * Indicates that an attempt to access bank account data could not be completed because no bank
 * account exists.
 */
object NoBankAccountException : Exception()
