/*
 * Gson model holding the optional promotions list from the JSON key "promotions"; equality,
 * hashing and text output depend only on that list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PromofusionRemote(
    @field:SerializedName("promotions") val promotions: List<PromotionRemote>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromofusionRemote) return false

        if (promotions != other.promotions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0.
        return promotions?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PromofusionRemote(promotions=$promotions)"
    }
}
