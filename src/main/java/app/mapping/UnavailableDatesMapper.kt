/*
 * Extracts the plain list of unavailable dates from a response.
 */
package app.mapping

import app.mapper.Mapper
import java.util.Date
import org.seldenia.customerapp.api.model.response.UnavailableDatesResponse

class UnavailableDatesMapper : Mapper<UnavailableDatesResponse, List<Date>> {

    override fun map(from: UnavailableDatesResponse): List<Date> {
        return from.toUnavailableDates()
    }

    private fun UnavailableDatesResponse.toUnavailableDates(): List<Date> {

        // Entries with a null date are dropped before unwrapping, so the !! only sees entries
        // whose date was non-null; a null day list yields an empty list.
        return this.unavailableDay?.let { unavailableDays ->
            unavailableDays.filterNot { it.date == null }.map { it.date!! }
        } ?: emptyList()
    }
}
