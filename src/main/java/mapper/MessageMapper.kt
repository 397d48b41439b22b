/*
 * Builds a Message from a MessageEntity by copying the id, bill, code and message text unchanged.
 * map casts its input first.
 */
package mapper

import app.entity.MessageEntity
import org.seldenia.customerapp.model.Message
import app.mapper.Mapper

class MessageMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as MessageEntity).toMessage()
    }

    fun MessageEntity.toMessage(): Message {
        return Message(
            id = id,
            bill = bill,
            code = code,
            message = message
        )
    }
}
