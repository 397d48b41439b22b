/*
 * Models an outage result as either Empty or Success holding a list.
 */
package org.seldenia.customerapp.account.outages

sealed class OutagesState {
    object Empty : OutagesState()
    data class Success(val outages: List<Any>) : OutagesState()
}
