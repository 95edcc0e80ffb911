/*
 * Returns the platform map from a view's attribute IDs to their source resources.
 */
package unnamed

import android.view.View

object ViewAttributeSourceResolver {

    fun resolveAttributeSourceResources(view: View): Map<Int, Int> =
        view.attributeSourceResourceMap
}
