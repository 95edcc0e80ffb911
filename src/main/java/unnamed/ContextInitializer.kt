package unnamed

import android.content.Context

/**
 * Runs initialization code that needs a [Context].
 */
interface ContextInitializer {
    /**
     * Called with the [Context] to initialize with.
     */
    fun initialize(context: Context)
}
