/*
 * Immutable value holding a device's identifiers, display name, type and Firebase token.
 */
package app.model

data class Device(val id: String,
                  val displayName: String,
                  val type: String,
                  val deviceAppId: String,
                  val firebaseToken: String)
