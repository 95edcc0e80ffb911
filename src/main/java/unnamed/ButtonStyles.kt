/*
 * Builds navigation destinations for the primary and secondary action ids through buttonNavGraph.
 */
package unnamed

internal class ButtonStyles {
    companion object {
        fun createPrimary(): NavDestination = buttonNavGraph(NavActionIds.primary)
        fun createSecondary(): NavDestination = buttonNavGraph(NavActionIds.secondary)
    }
}
