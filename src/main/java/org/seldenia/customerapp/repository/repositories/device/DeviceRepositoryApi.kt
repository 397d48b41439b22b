/*
 * Registers this device with the backend and lists the registered devices, turning each
 * NetworkResult from DeviceService into a Result. Device records in the response are converted to
 * Device through DeviceMapper. API errors are passed through unchanged, while transport throwables
 * are wrapped in a new Exception.
 */
package org.seldenia.customerapp.repository.repositories.device

import app.api.service.DeviceService
import app.account.session.Result
import app.mapping.DeviceMapper
import app.model.Device
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.DeviceBody

class DeviceRepositoryApi(
    private val deviceApi: DeviceService,
    private val deviceRepositoryApiMapper: DeviceMapper
) : DeviceRepository {
    override suspend fun createDevice(vendor: String, model: String, osVersionNumber: String, fcmToken: String): Result<Device> {
        val deviceBody = DeviceBody(device = DeviceBody.Device(vendor, model, osVersionNumber, fcmToken))
        val result = deviceApi.registerDevice(deviceBody)
        return when (result) {
            is NetworkResult.Success -> {
                // All returned records are mapped and only the first is kept, so an empty device
                // list becomes a Failure rather than a Success with nothing in it.
                result.body.device.map { deviceRepositoryApiMapper.map(it) }.firstOrNull()?.let { Result.Success(it) } ?: Result.Failure(Exception("No device returned"))
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }

    override suspend fun getDevices(): Result<List<Device>> {
        val result = deviceApi.getDevices()
        return when (result) {
            is NetworkResult.Success -> {
                // Unlike createDevice, an empty list here is still returned as a Success.
                result.body.device.map { deviceRepositoryApiMapper.map(it) }.let { Result.Success(it) }
            }
            is NetworkResult.Error -> Result.Failure(result.error)
            is NetworkResult.Failure -> Result.Failure(Exception(result.throwable))
        }
    }
}
