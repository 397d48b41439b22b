/*
 * Turns a session response into a LoginPerson built from the first person and first user entries.
 * Phones and characteristics are mapped through the injected mappers, and the handled flag is set
 * from the user's person link.
 */
package app.mapping

import app.mapper.Mapper
import app.session.LoginPerson
import org.seldenia.customerapp.api.model.response.SessionResponse
import org.seldenia.customerapp.model.Characteristic
import org.seldenia.customerapp.model.Person

class SessionMapper(
	private val phoneMapper: Mapper<Any, Any>,
	private val characteristicMapper: Mapper<Any, Any>
) : Mapper<Any?, Any> {

	override fun map(o: Any?) =
		toSession(o as SessionResponse)

	/**
	 * Unlike the person mapping, address2 defaults to an empty string here, and the user's id and
	 * email are included. handled ends up true both when there is no user and when the first
	 * user's person is null.
	 */
	fun toSession(from: SessionResponse) = from.person?.firstOrNull().let { person ->
		from.user?.firstOrNull().let { user ->
			LoginPerson(
				person?.id ?: "",
				user?.id ?: "",
				person?.type ?: "",
				person?.emailAddress ?: "",
				person?.address ?: "",
				person?.address2 ?: "",
				person?.lifeSupport ?: "",
				person?.city ?: "",
				person?.state ?: "",
				person?.zipCode ?: "",
				person?.country ?: "",
				person?.accounts ?: listOf(),
				person?.phones?.map { phoneMapper.map(it) as Person.Phone } ?: listOf(),
				person?.characteristics?.map {
					// Each result is cast, so a characteristic mapper that returns another type
					// throws ClassCastException.
					characteristicMapper.map(it) as Characteristic
				} ?: listOf(),
				person?.displayName ?: "",
				user?.firstName ?: "",
				user?.lastName ?: "",
				user?.username ?: "",
				user?.email ?: ""
			).apply {
				// A user without a linked person counts as handled
				handled = user?.person == null
			}
		}
	}
}
