/*
 * A message tied to a bill; as a plain class, its instances compare by identity.
 */
package app.entity

class MessageEntity(
    val id: String,
    val bill: String,
    val code: String,
    val message: String
)
