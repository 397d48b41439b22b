/*
 * Three severity levels; declaration order fixes each constant's ordinal.
 */
package org.seldenia.customerapp.account.billing.list.brilerex

enum class Severity {
    Notice, Warning, Reminder
}
