/*
 * Maps short source flag strings to entries; fromSourceFlag compares exactly and returns Unknown
 * for any unmatched flag, for example "prem".
 */
package org.seldenia.customerapp.api.model.response

enum class BillAddressSource(val sourceFlag: String) {
    Premise("PREM"),
    Person("PER"),
    Unknown("");

    companion object {
        fun fromSourceFlag(sourceFlag: String): BillAddressSource {
            return values().firstOrNull {
                it.sourceFlag == sourceFlag
            } ?: Unknown
        }
    }
}
