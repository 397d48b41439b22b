/*
 * Builds a Person from a link-account response by combining the first person entry with the first
 * user entry. Phones and characteristics are mapped through the injected mappers.
 */
package app.mapping

import app.mapper.Mapper
import org.seldenia.customerapp.api.model.response.LinkAccountResponse
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person

class PersonMapper(
    private val phoneMapper: Mapper<Any, Any>,
    private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any?, Any> {

	override fun map(o: Any?) =
		toPerson(o as LinkAccountResponse)

	/**
	 * let is called without ?., so it runs even when either list is null or empty, and the Person
	 * is then built from defaults. address2 is the only field that stays nullable.
	 */
	fun toPerson(from: LinkAccountResponse) = from.person?.firstOrNull() .let { person ->
		from.user?.firstOrNull() .let { user ->
			Person(
				person?.id ?: "",
				person?.type ?: "",
				person?.emailAddress ?: "",
				person?.address ?: "",
				person?.address2,
				person?.city ?: "",
				person?.state ?: "",
				person?.zipCode ?: "",
				person?.country ?: "",
				person?.lifeSupport ?: "",
				person?.accounts ?: listOf(),
				person?.phones?.map { phoneMapper.map(it) as Person.Phone } ?: listOf(),
				person?.characteristics?.map {
					characteristicMapper.map(it) as Characteristic
				} ?: listOf(),
				person?.displayName ?: "",
				user?.firstName ?: "",
				user?.lastName ?: "",
				user?.username ?: ""
			)
		}
	}
}
