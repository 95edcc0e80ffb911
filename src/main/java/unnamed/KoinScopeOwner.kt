/*
 * A KoinHolder that also exposes a Koin Scope.
 */
package unnamed

import org.koin.core.scope.Scope

interface KoinScopeOwner :
    KoinHolder {
    val scope: Scope
}
