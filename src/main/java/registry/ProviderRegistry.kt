package registry

/**
 * Holds the providers it was built with, in their order.
 */
class ProviderRegistry(val providers: List<Any>)
