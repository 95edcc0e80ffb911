package unnamed

import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel

/**
 * The model parameters for Cart Screen
 */
data class CartScreenProps(
    val cartViewModel: CartComposeViewModel,
    val headerText: String,
    val cartId: String,
    val vendorId: String,
    val sellerQuantity: Int,
    val forgottenItemsRecommendation: CartRecommender,
    val localeFormatter: CurrencyFormatter,
)
