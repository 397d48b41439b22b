/*
 * Moshi adapter that reads an account class from its string code and writes back that code.
 */
package org.seldenia.customerapp.api.model.response

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AccountClassAdapter {

  @FromJson
  fun fromJson(classCode: String): AccountClass {
    return AccountClass.find(classCode)
  }

  @ToJson
  fun toJson(accountClass: AccountClass): String {
    return accountClass.code
  }
}
