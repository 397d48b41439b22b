package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for a username lookup did not return any results.
 */
class UsernameUnavailableException : Exception()
