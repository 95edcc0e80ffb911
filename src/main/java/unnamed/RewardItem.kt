package unnamed

import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import kotlinx.parcelize.Parcelize

/**
 * A reward combo in the cart, bought with points.
 */
@Parcelize
data class RewardItem(
    val productId: String = "",
    val productName: String = "",
    val sku: String = "",
    val imageUrl: String = "",
    val points: Int = 0,
    val totalPoints: Int = 0,
    val quantity: Int = 0,
    val productType: ProductType = ProductType.COMBO_DT,
    val warningMessage: String = ""
) : Parcelable
