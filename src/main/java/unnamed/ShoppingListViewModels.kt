/*
 * Pairs the shopping-list edit view model with the product view model so both can be passed as one
 * value.
 */
package unnamed

import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListEditViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListProductViewModel

data class ShoppingListViewModels(
    val shoppingListEditViewModel: ShoppingListEditViewModel,
    val shoppingListProductViewModel: ShoppingListProductViewModel,
)
