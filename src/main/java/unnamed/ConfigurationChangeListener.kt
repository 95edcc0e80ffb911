package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * This helper class is meant to use for listen to configuration changes.
 * onConfigurationChanged is triggered whenever the system configuration has changed.
 */
class ConfigurationChangeListener(private val callback: (Configuration) -> Unit): ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        callback.invoke(newConfig)
    }

    /**
     * Low-memory signals are ignored; only configuration changes are forwarded to the callback.
     */
    override fun onLowMemory() {
        // no-op
    }
}
