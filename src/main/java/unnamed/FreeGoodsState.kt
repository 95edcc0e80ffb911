package unnamed

import com.dranero.android.checkout.entity.OrderInfo

/**
 * The checkout's free-goods section: hidden without free goods, offered while a choice is still
 * open, completed once the choice is made.
 */
sealed class FreeGoodsState {
    object Hidden : FreeGoodsState()
    data class Visible(val orderInfo: OrderInfo) : FreeGoodsState()
    data class Completed(val orderInfo: OrderInfo) : FreeGoodsState()
}
