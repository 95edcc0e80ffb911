/*
 * Pairs an Optimizely variation name with an optional JSON variable, giving them value-style
 * equality, hashing and a readable string form.
 */
package unnamed

import com.optimizely.ab.optimizelyjson.OptimizelyJSON

class OptimizelyResult(val variation: String, val jsonVariable: OptimizelyJSON?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptimizelyResult) return false

        if (variation != other.variation) return false
        // Uses OptimizelyJSON's own equals; two null variables count as equal.
        if (jsonVariable != other.jsonVariable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variation.hashCode()
        // A null variable adds 0, so results with equal variations and both variables null hash
        // alike.
        result = 31 * result + (jsonVariable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptimizelyResult(variation=$variation, jsonVariable=$jsonVariable)"
    }
}
