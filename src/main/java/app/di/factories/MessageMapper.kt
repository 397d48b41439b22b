/*
 * Copies a Message's id, bill, code and text into a MessageEntity; map casts its untyped argument
 * to Message and throws ClassCastException for anything else.
 */
package app.di.factories

import app.entity.MessageEntity
import app.mapper.Mapper
import org.seldenia.customerapp.model.Message

class MessageMapper() :
    Mapper<Any, MessageEntity> {
    override fun map(from: Any): MessageEntity {
        return mapMessage(from as Message)
    }

    fun mapMessage(from: Message): MessageEntity =
        MessageEntity(
            id = from.id, bill = from.bill,
            code = from.code, message = from.message
        )

}
