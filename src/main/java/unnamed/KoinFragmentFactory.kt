package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import unnamed.Koin
import org.koin.core.scope.Scope

/**
 * A fragment factory that resolves fragments dynamically using Koin.
 * Supports an optional Koin scope for fragment creation.
 */
class KoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), KoinHolder {

    override fun getKoin(): Koin = super.getKoin()

    /**
     * Koin is asked for the class first; the default factory is used only when Koin has no instance,
     * and the result must be a Fragment or the cast throws.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = Class.forName(className).kotlin

        // Resolve from Koin scope if provided, otherwise from global Koin
        val instance = if (scope != null) {
            scope.getOrNull<Any>(clazz)
        } else {
            getKoin().getOrNull<Any>(clazz)
        }
        return (instance ?: super.instantiate(classLoader, className)) as Fragment
    }
}
