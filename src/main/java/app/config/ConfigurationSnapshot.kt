/*
 * Stores an enabled flag and, only when the two-argument constructor is used, a Configuration held
 * in a private nullable field.
 */
package app.config

import android.content.res.Configuration

class ConfigurationSnapshot(val enabled: Boolean) {

        private var configuration: Configuration? = null

        constructor(enabled: Boolean, newConfig: Configuration) : this(enabled) {
                configuration = newConfig
        }
}
