/*
 * Gives implementers a default koin property read from Koin's global context.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

internal interface KoinHolder {
    val koin: Koin
        get() = GlobalContext.get()
}
