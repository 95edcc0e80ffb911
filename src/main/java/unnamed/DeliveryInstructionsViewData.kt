/*
 * Immutable value pairing delivery-instruction flags with a cached text string.
 */
package unnamed

import com.dranero.android.checkout.entity.remoteconfig.DeliveryInstructionsFlags

data class DeliveryInstructionsViewData(
    val flags: DeliveryInstructionsFlags,
    val textCached : String
)
