/*
 * Keeps an enabled flag plus an optional Configuration, which stays null unless the secondary
 * constructor supplies one.
 */
package app.config

import android.content.res.Configuration

class ConfigurationState(val enabled: Boolean) {

    private var configuration: Configuration? = null

    constructor(enabled: Boolean, newConfig: Configuration) : this(enabled) {
        configuration = newConfig
    }
}
