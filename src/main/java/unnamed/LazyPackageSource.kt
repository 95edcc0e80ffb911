/*
 * Wraps a LazyJavaPackageFragment; toString prints the fragment followed by the key set returned
 * from its K0().
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment

class LazyPackageSource(private val packageFragment: LazyJavaPackageFragment) : sjb {
    override fun b(): tjb = tjb.a

    override fun toString(): String = "$packageFragment: ${packageFragment.K0().keys}"
}
