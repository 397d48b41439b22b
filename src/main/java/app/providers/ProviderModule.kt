/*
 * Builds the default provider list, holding one DefaultProvider, and wraps any given list in a
 * ProviderRegistry.
 */
package app.providers

import defaults.DefaultProvider
import registry.ProviderRegistry

object ProviderModule {

    fun defaultProviders(): List<Any> = listOf(
        DefaultProvider()
    )

    fun createRegistry(providers: List<Any>): ProviderRegistry = ProviderRegistry(providers)
}
