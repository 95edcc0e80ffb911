package unnamed

import android.view.View
import com.dranero.android.shopexcommons.shared_components.ProductSearchStatus

/**
 * What the search message shows: the search status and, when set, the listener of its button.
 */
data class ProductSearchMessageProps(
    val status: ProductSearchStatus,
    val onClickListener: View.OnClickListener? = null
)
