/*
 * Immutable options for a Compose dialog window: back press and outside-click dismissal, the
 * secure flag policy, default width use, and system window fitting. The three-argument constructor
 * fixes the last two options to true. Equality and hashing are written by hand over the same five
 * fields, so two instances with matching options count as equal.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
) {
    // Uses the platform default width and fits system windows
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    ) : this(dismissOnBackPress, dismissOnClickOutside, securePolicy, true, true)

    /**
     * Every one of the five fields must match, so adding a field means adding it here and in
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (securePolicy != other.securePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        return decorFitsSystemWindows == other.decorFitsSystemWindows
    }

    /**
     * The hash combines the same fields in declaration order, multiplying by 31 at each step,
     * which keeps equal instances hashing equally.
     */
    override fun hashCode(): Int {
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        return result
    }
}
