/*
 * Maps a message response to the Message model, using an empty string for each null field. map
 * throws if it is given anything other than a MessageResponse.Message.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.MessageResponse
import org.seldenia.customerapp.model.Message

class MessageMapper: Mapper<Any?, Any> {
    override fun map(o: Any?): Any = toMessage(o as MessageResponse.Message)

    fun toMessage(from: MessageResponse.Message) = Message(
        from.id ?: "",
        from.bill ?: "",
        from.code ?: "",
        from.message ?: ""
    )
}
