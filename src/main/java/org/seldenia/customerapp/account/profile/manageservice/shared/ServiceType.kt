/*
 * Names the two service directions, stopping and starting, as enum constants.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

enum class ServiceType { StopService, StartService }
