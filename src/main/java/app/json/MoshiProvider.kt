package app.json

import com.squareup.moshi.Moshi
import java.util.Date

object MoshiProvider {
    /**
     * Shared instance; DateConverter obtains its Date adapter from this one.
     */
    val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, ha.b_2())
            .add(ja.b_2())
            .build()
}
