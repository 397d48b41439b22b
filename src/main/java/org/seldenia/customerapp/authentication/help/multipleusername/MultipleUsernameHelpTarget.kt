package org.seldenia.customerapp.authentication.help.multipleusername

/**
 * Index and Detail are single instances. Section can only be extended by subclasses, because its
 * constructor is protected.
 */
sealed class MultipleUsernameHelpTarget {
    object Index : MultipleUsernameHelpTarget()
    abstract class Section protected constructor() : MultipleUsernameHelpTarget()
    object Detail : MultipleUsernameHelpTarget()
}
