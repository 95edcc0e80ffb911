package unnamed

import androidx.fragment.app.DialogFragment

/**
 * What a popup does when what it shows is missing (no context, no recommendation to show): it
 * closes.
 */
object FragmentHelper {
    fun handleMissing(fragment: DialogFragment) {
        fragment.dismissAllowingStateLoss()
    }
}
