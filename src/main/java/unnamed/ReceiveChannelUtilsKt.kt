/*
 * Declares ReceiveChannel extension functions, each of which forwards its receiver and arguments
 * to a static helper in the kotlinx.coroutines channel classes and returns that helper's result
 * unchanged. How they treat empty channels, cancellation and consumption therefore depends
 * entirely on those helpers. Most delegate to ChannelsKt__DeprecatedKt, while cancelConsumed and
 * toList use ChannelsKt__Channels_commonKt.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelsKt__Channels_commonKt
import kotlinx.coroutines.channels.ChannelsKt__DeprecatedKt
import kotlinx.coroutines.channels.ReceiveChannel

public suspend fun <E> ReceiveChannel<E>.firstOrNull(): E? = ChannelsKt__DeprecatedKt.a(this)

public fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    ChannelsKt__Channels_commonKt.a(this, cause)
}

public suspend fun <E> ReceiveChannel<E>.lastOrNull(): E? = ChannelsKt__DeprecatedKt.b(this)

public suspend fun <E> ReceiveChannel<E>.take(n: Int): List<E> =
    ChannelsKt__DeprecatedKt.c(this, n)

public suspend fun <E> ReceiveChannel<E>.drop(n: Int): List<E> =
    ChannelsKt__DeprecatedKt.d(this, n)

/**
 * The two toCollection overloads differ only in the bound on C, ChannelUtils or MutableCollection,
 * so the destination's type picks the helper. sendAllTo and addAllTo repeat the same split.
 */
public suspend fun <E, C : ChannelUtils<in E>> ReceiveChannel<E>.toCollection(destination: C): C =
    ChannelsKt__DeprecatedKt.e(this, destination)

public suspend fun <E, C : MutableCollection<in E>> ReceiveChannel<E>.toCollection(destination: C): C =
    ChannelsKt__DeprecatedKt.f(this, destination)

public suspend fun <E> ReceiveChannel<E>.singleOrNull(): E? = ChannelsKt__DeprecatedKt.g(this)

public suspend fun <E> ReceiveChannel<E>.first(): E = ChannelsKt__DeprecatedKt.h(this)

public suspend fun <E> ReceiveChannel<E>.indexOf(element: E): Int = ChannelsKt__DeprecatedKt.i(this, element)

public suspend fun <E : Comparable<E>> ReceiveChannel<E>.max(): E? = ChannelsKt__DeprecatedKt.j(this)

public suspend fun <E> ReceiveChannel<E>.contains(element: E): Boolean {
    return ChannelsKt__DeprecatedKt.k(this, element)
}

/**
 * last, maxWith, minWith, single, count and toSet declare no return type, so each takes its
 * helper's return type.
 */
public suspend fun <E> ReceiveChannel<E>.last() = ChannelsKt__DeprecatedKt.l(this)

public suspend fun <E> ReceiveChannel<E>.maxWith(comparator: Comparator<in E>) =
    ChannelsKt__DeprecatedKt.m(this, comparator)

public suspend fun <E> ReceiveChannel<E>.minWith(comparator: Comparator<in E>) =
    ChannelsKt__DeprecatedKt.n(this, comparator)

public suspend fun <E> ReceiveChannel<E>.single() = ChannelsKt__DeprecatedKt.o(this)

public suspend fun <E> ReceiveChannel<E>.count() = ChannelsKt__DeprecatedKt.p(this)

public suspend fun <E> ReceiveChannel<E>.toSet() = ChannelsKt__DeprecatedKt.q(this)

public suspend fun <E, C : ChannelUtils<in E>> ReceiveChannel<E>.sendAllTo(destination: C): C =
    ChannelsKt__DeprecatedKt.r(this, destination)

public suspend fun <E, C : MutableCollection<in E>> ReceiveChannel<E>.addAllTo(destination: C): C =
    ChannelsKt__DeprecatedKt.s(this, destination)

public suspend fun <E> ReceiveChannel<E>.toList(): List<E> = ChannelsKt__Channels_commonKt.d(this)

/**
 * The map's type parameters only need to accept K and V, so a map with wider key or value types
 * also works.
 */
public suspend fun <K, V, M : MutableMap<in K, in V>> ReceiveChannel<Pair<K, V>>.collectToMap(
    map: M
): M = ChannelsKt__DeprecatedKt.t(this, map)
