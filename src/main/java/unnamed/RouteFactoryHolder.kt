/*
 * Builds argument-free NavDirections for one fixed action id, returning a new instance on each
 * call.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class RouteFactoryHolder {
    companion object {
        fun createRoute(): NavDirections {
            return ActionOnlyNavDirections(ButtonRowIds.routeAction)
        }
    }
}
