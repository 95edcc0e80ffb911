package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner

/**
 * The app's shared back channel: features add their back handling, and the main screen hands each
 * back press to it first.
 */
interface LifecycleActions {
    fun addOnBackPressedCallback(owner: LifecycleOwner, callback: OnBackPressedCallback)
    fun onBackPressed()
}
