/*
 * Holds the one Moshi instance shared by the JSON converters: dates use the RFC 3339 adapter and
 * other Kotlin classes use the reflection-based factory.
 */
package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

object MoshiProvider {
    val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
}
