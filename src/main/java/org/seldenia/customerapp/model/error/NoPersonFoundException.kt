package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for a model containing one or more person objects did not return
 * any results.
 */
object NoPersonFoundException : Exception()
