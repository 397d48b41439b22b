package org.seldenia.customerapp.authentication.help.multipleusername

/**
 * Index, Section and Detail are single instances.
 */
sealed class MultipleUsernameHelpTarget {
    object Index : MultipleUsernameHelpTarget()
    object Section : MultipleUsernameHelpTarget()
    object Detail : MultipleUsernameHelpTarget()
}
