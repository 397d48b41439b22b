/*
 * Looks up injection components from a Context, checking the context itself and then its
 * application context for the matching provider interface.
 */
package extensions

import android.content.Context
import app.di3.AuthenticationComponent
import app.di3.AuthenticationComponentProvider
import app.factory.AccountComponent
import factory.AccountComponentProvider

/**
 * Finds the component that injects a screen: the one its activity holds, else one that the
 * application builds.
 */
object AppComponentProvider {

    /**
     * A null context, or one where neither object implements AccountComponentProvider, gives null,
     * and the fragments here then skip injection.
     */
    fun accountComponent(context: Context?): AccountComponent? =
        (context as? AccountComponentProvider ?: context?.applicationContext as? AccountComponentProvider)
            ?.provideAccountComponent()

    fun authenticationComponent(context: Context?): AuthenticationComponent? =
        (context as? AuthenticationComponentProvider
            ?: context?.applicationContext as? AuthenticationComponentProvider)?.authenticationComponent
}
