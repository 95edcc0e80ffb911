/*
 * Host callbacks for going back, Drupal or React targets, and link sharing.
 */
package unnamed

interface NavigationCallbacks {
    fun navigateBack()

    fun navigateToDrupal(target: NavigationTarget)

    fun navigateToReact(target: NavigationTarget)

    fun share(title: String, link: String)
}
