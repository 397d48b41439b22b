/*
 * Maps short account class codes to enum constants, and falls back to unknown when no code
 * matches.
 */
package org.seldenia.customerapp.api.model.response

enum class AccountClass(val code: String) {
  residential("RES"),
  municipal("MUN"),
  commercial("COM"),
  unknown("");

  companion object AccountClassLookup {
    fun find(classCode: String): AccountClass {
      return AccountClass.values().find { it.code == classCode } ?: unknown
    }
  }
}
