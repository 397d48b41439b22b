package org.seldenia.customerapp.model.error

/**
 * Indicates that a request for a username lookup returned more than one match.
 */
class MultipleUsernameException : Exception()
