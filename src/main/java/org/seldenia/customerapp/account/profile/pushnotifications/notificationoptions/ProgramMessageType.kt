/*
 * Program kinds whose text showProgramMessage puts in the payment program label.
 */
package org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions

enum class ProgramMessageType { Paperless, PrePay }
