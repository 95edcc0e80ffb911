/*
 * Adds, on top of three inherited interfaces, query methods that return collections of several
 * types, Boolean flags, a nullable LightClassOriginKind from Kotlin reflection internals and a
 * nullable sz5.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

interface sz5 : a06, r06, n16 {
    fun A(): Collection<b06>

    fun H(): Boolean

    fun I(): LightClassOriginKind?

    fun a(): Collection<b06>

    fun c(): Boolean

    fun e(): bn4?

    fun j(): Collection<c06>

    fun k(): sz5?

    fun l(): Collection<a16>

    fun n(): Boolean

    fun p(): Boolean

    fun q(): Boolean

    fun u(): Boolean

    fun w(): Collection<k06>

    fun y(): Collection<if7>

    fun z(): Collection<q06>
}
