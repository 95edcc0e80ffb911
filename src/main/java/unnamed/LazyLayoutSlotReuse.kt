package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

internal class LazyLayoutSlotReuse(
    private val factory: LazyLayoutItemContentFactory,
) : SubcomposeSlotReusePolicy {
    private val slotCounts = mutableMapOf<Any?, Int>()
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        // The counts are rebuilt from scratch on every call, so no count carries over from a
        // previous pass.
        slotCounts.clear()

        // Keeps at most 7 reusable slots per content type
        val iterator = slotIds.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = factory.getContentType(slotId)
            val composablesInSlot = slotCounts[contentType] ?: 0

            // Slots after the cap is reached are removed from the retained set; for example, nine
            // slots of one content type keep seven and drop two.
            if (composablesInSlot == 7) {
                iterator.remove()
            } else {
                slotCounts[contentType] = composablesInSlot + 1
            }
        }
    }

    /**
     * Null content types compare equal to each other, so items without a content type can share
     * slots.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
    }
}
