/*
 * Implements ProductActions by forwarding each call directly to BaseAppActions, adding no logic of
 * its own.
 */
package unnamed

import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions

internal class ProductActionsDelegate(
    private val baseAppActions: BaseAppActions
) : ProductActions {
    override fun selectCategory(categoryName: String) {
        // Selecting a category calls openOrderDetails with the category name.
        this.baseAppActions.openOrderDetails(categoryName)
    }

    override fun openProductDetails(productDetailsParameters: ProductDetailsParameters) {
        this.baseAppActions.openProductDetails(productDetailsParameters)
    }
}
