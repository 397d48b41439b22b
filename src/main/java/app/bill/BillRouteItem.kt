/*
 * Holds one bill route choice for a dropdown; toString gives the title that ArrayAdapter shows,
 * and equality decides matching in lists.
 */
package app.bill

import org.seldenia.customerapp.model.Account

class BillRouteItem(var title: String, val billRoute: Account.BillRoute, val subtitle: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BillRouteItem) {
            return false
        }
        if (title != other.title) {
            return false
        }
        // The route must be the very same instance; an equal but separate Account.BillRoute makes
        // the items unequal.
        if (billRoute !== other.billRoute) {
            return false
        }
        return subtitle == other.subtitle
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + billRoute.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return title
    }
}
