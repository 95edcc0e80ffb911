/*
 * Gson model for a price challenge: an optional price plus optional details. Gson fills both vals
 * by reflection, so a key missing from the JSON leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PriceChallengeRemote {

    @SerializedName("price")
    val price: Double? = null

    @SerializedName("priceDetails")
    val priceDetails: PriceDetails? = null

    /**
     * Two instances are equal when both price and priceDetails compare equal, with two nulls
     * counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceChallengeRemote) return false

        if (this.price != other.price) return false
        if (this.priceDetails != other.priceDetails) return false

        return true
    }

    /**
     * The hash uses the same two fields as equals, so equal instances hash alike; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (priceDetails?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "PriceChallengeRemote(price=$price, priceDetails=$priceDetails)"
    }
}
