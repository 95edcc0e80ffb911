/*
 * Contract for adding definitions into a given Koin Scope.
 */
package unnamed

import org.koin.core.scope.Scope

interface KoinModuleInstaller {
    fun install(scope: Scope)
}
