package unnamed

import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.TrackingAttributes

/** A redeemable combo found by id, given a quantity to add, and marked as in the cart. */
object ComboUtils {

    fun getCombo(combos: List<Combo>, comboId: String): Combo? = combos.firstOrNull { it.id == comboId }

    /** -1 when no combo has the id. */
    fun getComboIndex(combos: List<Combo>, comboId: String): Int = combos.indexOfFirst { it.id == comboId }

    /**
     * The combo with [addedQuantity] more than the cart holds: of its box (its first variant) in
     * box mode, else of itself.
     */
    fun setComboQuantity(combo: Combo, addedQuantity: Int, isBoxModeEnabled: Boolean): Combo {
        val box = combo.variants?.firstOrNull()
        return if (isBoxModeEnabled && box != null) {
            combo.copy(variants = listOf(box.copy(quantity = box.truckQuantity + addedQuantity)) + combo.variants.orEmpty().drop(1))
        } else {
            combo.copy(quantity = combo.truckQuantity + addedQuantity)
        }
    }

    /** The combo as the cart now holds it: its quantities are in the truck. */
    fun transform(combo: Combo): Combo = combo.copy(
        truckQuantity = combo.quantity,
        variants = combo.variants?.map { it.copy(truckQuantity = it.quantity) }
    )

    fun trackComboAdded(combo: Combo, trackingAttributes: TrackingAttributes, tracker: AnalyticsTracker) =
        tracker.comboAddedToCart(trackingAttributes, combo)
}
