/*
 * Registers the device with its token and lists the devices, each call wrapped in a Result.
 */
package org.seldenia.customerapp.repository.repositories.device

import app.account.session.Result
import app.model.Device

interface DeviceRepository {
    suspend fun createDevice(vendor: String, model: String, osVersionNumber: String, fcmToken: String): Result<Device>

    suspend fun getDevices(): Result<List<Device>>
}
