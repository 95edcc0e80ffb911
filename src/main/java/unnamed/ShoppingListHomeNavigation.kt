package unnamed

/**
 * The shopping list's navigation from the home, as the shopping list's actions module binds it.
 * No caller in the tree asks it for anything yet.
 */
interface ShoppingListHomeNavigation
