package app.util3

import java.util.logging.Logger

/**
 * Logger name is fixed to "okio.Okio", so records from this file appear under that name rather
 * than under this package.
 */
val logger: Logger = Logger.getLogger("okio.Okio")

// True for an AssertionError that has a cause and reports a failed getsockname call.
internal fun AssertionError.isGetsocknameFailure(): Boolean {
  return cause != null && message?.contains("getsockname failed") == true
}
