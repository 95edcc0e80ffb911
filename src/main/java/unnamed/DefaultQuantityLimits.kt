package unnamed

import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TAP_QUANTIFIER_MAX_QUANTITY

/**
 * The quantity limits that hold when nothing else limits a product: the largest quantity a
 * quantifier takes stands for unlimited stock.
 */
class DefaultQuantityLimits {
    val unlimitedQuantity: Int = TAP_QUANTIFIER_MAX_QUANTITY
}
