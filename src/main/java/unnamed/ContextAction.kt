package unnamed

import android.content.Context

interface ContextAction {

    companion object InstanceHolder {

        /**
         * Once this is set, getOrCreate returns it. While it is null, every call builds a fresh
         * ActionConfig that is never stored.
         */
        var cachedInstance: ActionConfig? = null

        // Returns the set instance, or a new one when none is set
        fun getOrCreate(): ActionConfig {
            return cachedInstance ?: ActionConfig()
        }
    }

    fun configure(context: Context, value: Int)
}
