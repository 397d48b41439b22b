package org.seldenia.customerapp.model.error

/**
 * Represents an exception in the system that has not been categorized.
 */
class UndefinedException : Exception()
