package org.seldenia.customerapp.model.error

/**
 * Indicates that some kind of unexpected server issue has occurred.
 * @param message an optional explanation for the server issue
 */
class ServerException(message: String? = null) : Exception(message)
