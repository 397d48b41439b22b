/*
 * Pairs an event name with a Bundle of parameters. Its Builder copies an existing event's non-null
 * params into a map, lets callers change the name or add params, and turns the map into a new
 * Bundle on build.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import org.seldenia.customerapp.analytics.event.EventName

open class AnalyticsEvent(val eventName: EventName, val params: Bundle) {

    class Builder(event: AnalyticsEvent? = null) {

        private var eventName: EventName? = event?.eventName
        private val params = mutableMapOf<String, Any>()

        init {
            // Start from a copy of the given event's non-null params
            event?.params?.keySet()?.forEach { key ->
                event.params.get(key)?.let { value -> params[key] = value }
            }
        }

        fun setEventName(name: EventName): Builder {
            this.eventName = name
            return this
        }

        fun addParam(param: Pair<String, Any>): Builder {
            params[param.first] = param.second
            return this
        }

        /**
         * Throws IllegalArgumentException when no name came from the source event or from
         * setEventName; a later addParam with the same key replaces the earlier value.
         */
        fun build(): AnalyticsEvent {
            return AnalyticsEvent(
                eventName = eventName ?: throw IllegalArgumentException("eventName cannot be null or empty"),
                params = bundleOf(*params.map { it.key to it.value }.toTypedArray()))
        }

    }
}
