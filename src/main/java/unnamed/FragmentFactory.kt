package unnamed

import androidx.fragment.app.Fragment

/**
 * Builds a feature's fragment for a product (null while the feature is off).
 */
interface FragmentFactory {
    fun createFragment(productId: String): Fragment?
}
