/*
 * Starts up the app by attaching the context to a new StartupManager, then starting it.
 */
package unnamed

import android.content.Context

fun initialize(context: Context) {
    StartupManager().run {
        attach(context)
        start()
    }
}
