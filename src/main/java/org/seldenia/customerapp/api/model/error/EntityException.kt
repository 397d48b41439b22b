/*
 * Abstract exception base with no members, so only subclasses are thrown.
 */
package org.seldenia.customerapp.api.model.error

abstract class EntityException : Exception()
