/*
 * Immutable holder of feature flags, a minimum version string and a mode string.
 */
package app.model

data class ApplicationSettings(val featureFlags: FeatureFlags,
                               val minimumVersion: String,
                               val mode: String)
