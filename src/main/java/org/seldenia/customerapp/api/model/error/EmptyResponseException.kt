/*
 * Exception with no fields, message or cause of its own.
 */
package org.seldenia.customerapp.api.model.error

class EmptyResponseException : Exception()
