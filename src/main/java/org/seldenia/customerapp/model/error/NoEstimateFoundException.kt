package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for an estimate model did not return a corresponding estimate.
 */
object NoEstimateFoundException : Exception()
