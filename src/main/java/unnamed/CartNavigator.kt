/*
 * Implements CreditNavigator by turning each request into one NavController.navigate call, using a
 * generated direction or a route. It holds no state besides the controller, so the calls may come
 * in any order.
 */
package unnamed

import androidx.navigation.NavController

internal class CartNavigator(
    private val navController: NavController
) : CreditNavigator {

    override fun show(deepLink: String) {
        val direction = CreditFragmentDirections.toCreditWithLink(deepLink)
        navController.navigate(direction)
    }

    override fun dismiss() {
        // Dismiss navigates to a route built by RouteFactoryHolder rather than a
        // CreditFragmentDirections action.
        navController.navigate(
            RouteFactoryHolder.createRoute()
        )
    }

    override fun retry() {
        navController.navigate(
            CreditRetryDirections.create()
        )
    }

    override fun refresh() {
        val direction = CreditFragmentDirections.toRefresh()
        navController.navigate(direction)
    }

    override fun close() {
        val direction = CreditFragmentDirections.toClose()
        navController.navigate(direction)
    }

    /**
     * Unlike show, the deep link may be null here and is passed on unchanged.
     */
    override fun goToCredit(deepLink: String?) {
        val direction = CreditFragmentDirections.toCredit(deepLink)
        navController.navigate(direction)
    }
}
