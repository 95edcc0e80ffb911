/*
 * Gson-mapped price entry holding a nullable price and a preferred-price flag, which can be set
 * only inside the class. It is compared and hashed by both values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PriceDetailsUnitRemote {

    @field:SerializedName("preferredPrice")
    var preferredPrice: Boolean? = null
        private set

    @field:SerializedName("price")
    var price: Double? = null
        private set

    /**
     * Two instances are equal when both fields match, with two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceDetailsUnitRemote) return false

        if (preferredPrice != other.preferredPrice) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and the first hash is multiplied by 31 before the price's hash
        // is added.
        var result = preferredPrice?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriceDetailsUnitRemote(preferredPrice=$preferredPrice, price=$price)"
    }

}
