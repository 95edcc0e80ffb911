/*
 * Gives a MemberScope with nothing in it: lookups by name return empty lists or null, and the full
 * listing f returns an empty collection. The name sets a and d are built from f, keeping only g
 * entries for the function or variable kind, so they stay empty unless a subclass overrides f.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.g
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt

internal abstract class BaseMemberScope : MemberScope {

    override fun a(): Set<SymbolName> {
        return f(KindFilter.FUNCTIONS, FunctionsKt.a())
            .filterIsInstance<g>()
            .mapTo(mutableSetOf()) { it.name }
    }

    override fun b(name: SymbolName, location: UsageLocation): Collection<g> = emptyList()

    override fun c(name: SymbolName, location: UsageLocation): Collection<PropertyMember> = emptyList()

    override fun d(): Set<SymbolName> {
        return f(KindFilter.VARIABLES, FunctionsKt.a())
            .filterIsInstance<g>()
            .mapTo(mutableSetOf()) { it.name }
    }

    override fun e(name: SymbolName, location: UsageLocation): ClassifierEntry? = null

    override fun f(
        kindFilter: KindFilter,
        nameFilter: Function1<SymbolName, Boolean>,
    ): Collection<ScopeMember> = emptyList()

    override fun g(): Set<SymbolName>? = null

}
