package app.contract

/**
 * What runs when a row or button is clicked.
 */
typealias ClickAction = () -> Unit
