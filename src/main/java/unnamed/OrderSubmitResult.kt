/*
 * States of an order submission: loading, cancelled, idle, success with the submitted order,
 * error, and validation of PO number or free goods.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates

sealed class OrderSubmitResult {

    object Loading : OrderSubmitResult()
    object Cancelled : OrderSubmitResult()
    object Idle : OrderSubmitResult()
    data class Success(val orderSubmitted: OrderSubmitted) : OrderSubmitResult()
    data class Error(
        val errorMessage: String? = null,
        val title: String = "",
        val module: String = ""
    ) : OrderSubmitResult() {
        /**
         * Declared in the class body, so it is left out of equals, hashCode, copy and toString.
         * Each new Error starts at GENERIC until a caller sets it.
         */
        var errorState = TypeErrorStates.GENERIC
    }

    /**
     * Carries which PO fields are missing, along with the current PO number and optional feature
     * flags.
     */
    data class ValidatingPoNumber(
        val showPoNumberRequired: Boolean,
        val showPoDateRequired: Boolean,
        val poNumber: String,
        val featureFlags: FeatureFlags?
    ) : OrderSubmitResult()

    data class ValidatingFreeGood(val orderInfo: OrderInfo) : OrderSubmitResult()
}
