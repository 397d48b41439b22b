package app.text

/**
 * Receiver form of NullSafeBooleans.orFalse: a null value counts as false.
 */
fun Boolean?.orFalse(): Boolean = NullSafeBooleans.orFalse(this)
