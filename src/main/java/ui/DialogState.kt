package ui

/**
 * Whether the login screen's dialog is shown.
 */
data class DialogState(val isVisible: Boolean)
