/*
 * Converts a PersonEntity.Phone into a Person.Phone by passing the type code, number and extension
 * positionally. map casts its input first.
 */
package mapper

import app.entity.PersonEntity
import org.seldenia.customerapp.model.Person
import app.mapper.Mapper

class PersonPhoneMapper : Mapper<Any, Any> {

    override fun map(from: Any): Any {
        return (from as PersonEntity.Phone).toPersonPhone()
    }

    fun PersonEntity.Phone.toPersonPhone(): Person.Phone {
        return Person.Phone(typeCode, number, extension)
    }
}
