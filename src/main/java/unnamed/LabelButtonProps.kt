/*
 * Value holder for a label button's text resource, enabled and visible flags and center drawable,
 * with equality, hash and string form over all four fields.
 */
package unnamed

class LabelButtonProps(
    val text: Int? = null,
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val centerDrawable: Int? = null,
) : BaseProps() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelButtonProps) return false

        if (text != other.text) return false
        if (enabled != other.enabled) return false
        if (visible != other.visible) return false
        if (centerDrawable != other.centerDrawable) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiplier of 31, counting a null resource as 0 and a true flag as 1. For
        // example, null text, both flags true and a null drawable give ((0*31+1)*31+1)*31+0 = 992.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (centerDrawable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LabelButtonProps(text=$text, enabled=$enabled, visible=$visible, centerDrawable=$centerDrawable)"
    }


}
