/*
 * Lets a context supply the account component that AppComponentProvider looks up.
 */
package factory

import app.factory.AccountComponent

/** Hands out the component that injects the account screens. */
interface AccountComponentProvider {
    fun provideAccountComponent(): AccountComponent
}
