/*
 * Holds the icon, title and text color read from JSON for a banner header, with value equality
 * over all three nullable fields.
 */
package unnamed

class BenefitsBannerHeaderRemote {
    @JsonField("icon")
    val icon: String? = null
    @JsonField("textColor")
    val textColor: String? = null
    @JsonField("title")
    val title: String? = null
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, is unequal; two instances holding the same three strings
        // are equal.
        if (other !is BenefitsBannerHeaderRemote) return false
        if (this.icon != other.icon) return false
        if (this.title != other.title) return false
        return this.textColor == other.textColor
    }
    
    public override fun hashCode(): Int {
        // Null fields hash as 0, so an instance with all three fields null hashes to 0.
        return ((this.icon?.hashCode() ?: 0) * 31 + (this.title?.hashCode() ?: 0)) * 31 + (this.textColor?.hashCode() ?: 0)
    }
    
    public override fun toString(): String {
        return "BenefitsBannerHeaderRemote(icon=" + this.icon + ", title=" + this.title + ", textColor=" + this.textColor + ")"
    }
}
