/*
 * Value holder for an optional city and state, with equality, hashing and toString written by hand
 * over both fields.
 */
package unnamed

class LocationModel constructor(val city: String?, val state: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationModel) return false
        if (this.city != other.city) return false
        if (this.state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0; with both null the result is 0 * 31 + 0 = 0.
        var h = (this.city?.hashCode() ?: 0) * 31
        h = (h + (this.state?.hashCode() ?: 0))
        return h
    }

    override fun toString(): String {
        return "LocationModel(city=" + this.city + ", state=" + this.state + ")"
    }
}
