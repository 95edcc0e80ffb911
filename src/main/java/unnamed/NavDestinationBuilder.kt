/*
 * Collects a destination's route, id, label, arguments, deep links and actions, then applies them
 * all to a destination created by the navigator.
 */
package unnamed

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

open class NavDestinationBuilder<out D : NavDestination>(
    private val navigator: Navigator<out D>,
    val id: Int,
    val route: String?
) {

    var label: CharSequence? = null

    var arguments: MutableMap<String, NavArgument> = mutableMapOf()

    var deepLinks: MutableList<NavDeepLink> = mutableListOf()

    var actions: MutableMap<Int, NavAction> = mutableMapOf()

    /**
     * Route-only form, which uses -1 as the "no id" marker that build checks.
     */
    constructor(navigator: Navigator<out D>, route: String?) :
        this(navigator, -1, route)

    open fun build(): D {
        return navigator.createDestination().also { destination ->
            if (route != null) {
                // A null route leaves the destination's own route untouched.
                destination.route = route
            }
            // The id is applied after the route, so an explicit id gives the final value. With -1,
            // the id is left as it was after the route was set.
            if (id != -1) {
                destination.id = id
            }
            // Label is assigned even when null, which clears any label the navigator set.
            destination.label = label
            for ((key, value) in arguments) {
                destination.addArgument(key, value)
            }
            for (deepLink in deepLinks) {
                destination.addDeepLink(deepLink)
            }
            for ((actionId, action) in actions) {
                destination.putAction(actionId, action)
            }
        }
    }
}
