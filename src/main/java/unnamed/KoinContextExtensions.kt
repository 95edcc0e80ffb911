/*
 * Picks the Koin container: a KoinHolder's own instance, else the global one.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

fun ComponentCallbacks.getKoin(): Koin {
    return when (this) {
        is KoinHolder -> this.koin
        else -> GlobalContext.get()
    }
}
