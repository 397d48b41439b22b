package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for a model containing one or more premise or service point objects
 * did not return any results.
 */
object NoPremiseFoundException : Exception()
