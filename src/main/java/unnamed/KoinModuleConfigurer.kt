/*
 * Single hook that is given a KoinApplication so it can configure it.
 */
package unnamed

import org.koin.core.KoinApplication

interface KoinModuleConfigurer {
    fun configure(koinApplication: KoinApplication)
}
