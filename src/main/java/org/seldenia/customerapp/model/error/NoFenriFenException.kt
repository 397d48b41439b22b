package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for payment locations returned no results.
 */
object NoFenriFenException : Exception()
