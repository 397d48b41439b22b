/*
 * Base of every list notice item, holding the severity that picks its row colour.
 */
package brilerex

import org.seldenia.customerapp.account.billing.list.brilerex.Severity

abstract class BrileRex(val severity: Severity)
