/*
 * Immutable value holding a bank's identifier, routing number, name and description.
 */
package app.model

data class Bank(val id: String,
                val routingNumber: String,
                val name: String,
                val description: String)
