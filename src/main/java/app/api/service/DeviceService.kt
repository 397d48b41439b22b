/*
 * Registers a device and lists registered devices under the notification API. Both paths start
 * from the host root, and only the list path ends with a slash.
 */
package app.api.service

import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.body.DeviceBody
import org.seldenia.customerapp.api.model.response.DeviceResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DeviceService {

    @POST("/api/notification/v1/devices")
    suspend fun registerDevice(@Body deviceBody: DeviceBody): NetworkResult<DeviceResponse>

    @GET("/api/notification/v1/devices/")
    suspend fun getDevices(): NetworkResult<DeviceResponse>
}
