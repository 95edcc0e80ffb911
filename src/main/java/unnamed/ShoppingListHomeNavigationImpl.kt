package unnamed

/**
 * The shopping list's home navigation over the shopping list's product navigator.
 */
class ShoppingListHomeNavigationImpl(
    productNavigator: ProductNavigator
) : ShoppingListHomeNavigation
