/*
 * Holds dialog-sheet window settings: a secure-flag policy, a soft-input mode, light status and
 * navigation bar switches and two Long colors. The three behavior flags are passed to l9b and are
 * not kept as properties here. equals and hashCode each consult the superclass result first and
 * then the six local properties, so two instances match only when super.equals agrees and every
 * local field is equal.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy

class DialogSheetBehaviors(
    collapseOnBackPress: Boolean,
    collapseOnClickOutside: Boolean,
    fitsSystemWindows: Boolean,
    val dialogSecurePolicy: SecureFlagPolicy,
    val dialogWindowSoftInputMode: Int,
    val lightStatusBar: Boolean,
    val lightNavigationBar: Boolean,
    val statusBarColor: Long,
    val navigationBarColor: Long
) : l9b(
    collapseOnBackPress = collapseOnBackPress,
    collapseOnClickOutside = collapseOnClickOutside,
    fitsSystemWindows = fitsSystemWindows
) {

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an instance
     * of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        if (!super.equals(other)) return false

        other as DialogSheetBehaviors

        return dialogSecurePolicy == other.dialogSecurePolicy &&
            dialogWindowSoftInputMode == other.dialogWindowSoftInputMode &&
            lightStatusBar == other.lightStatusBar &&
            lightNavigationBar == other.lightNavigationBar &&
            statusBarColor == other.statusBarColor &&
            navigationBarColor == other.navigationBarColor
    }

    /**
     * Starts from super's hash and folds in each local property with the 31 multiplier, covering
     * the same six fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = dialogSecurePolicy.hashCode().let { result * 31 + it }
        result = dialogWindowSoftInputMode.let { result * 31 + it }
        result = lightStatusBar.hashCode().let { result * 31 + it }
        result = lightNavigationBar.hashCode().let { result * 31 + it }
        result = statusBarColor.hashCode().let { result * 31 + it }
        result = navigationBarColor.hashCode().let { result * 31 + it }
        return result
    }
}
