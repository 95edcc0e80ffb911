/*
 * Builds a per-instance Koin scope: the id joins the class name with the identity hash, and the
 * name is a qualifier of the owner's class.
 */
package unnamed

import org.koin.core.scope.Scope

fun <T : KoinScopeOwner> T.getScopeId(): String =
    "${this::class.jdkName}@${System.identityHashCode(this)}"

fun <T : KoinScopeOwner> T.getScopeName() = TypeQualifier(this::class)

fun <T : KoinScopeOwner> T.createScope(source: Any?): Scope =
    koin.createScope(getScopeId(), getScopeName(), source)
