package callbacks

/**
 * Hears a program switch being turned on (true) or off (false).
 */
typealias AutoPayListener = (Boolean) -> Unit
