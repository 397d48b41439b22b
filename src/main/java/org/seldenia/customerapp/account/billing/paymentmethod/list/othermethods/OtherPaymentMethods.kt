/*
 * Lists three alternative ways to pay, each tied to a string resource that supplies its display
 * title.
 */
package org.seldenia.customerapp.account.billing.paymentmethod.list.othermethods

import androidx.annotation.StringRes
import org.seldenia.customerapp.R

enum class OtherPaymentMethods(@StringRes val titleRes: Int) {

    InPerson(R.string.pay_in_person),
    ByPhone(R.string.pay_by_phone),
    ByMail(R.string.pay_by_mail)

}
