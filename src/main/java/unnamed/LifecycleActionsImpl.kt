/*
 * Passes back handling straight to the activity's OnBackPressedDispatcher. Added callbacks follow
 * their owner's lifecycle, and a back press goes to the latest enabled callback.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

class LifecycleActionsImpl(private val onBackPressedDispatcher: OnBackPressedDispatcher) : LifecycleActions {

    override fun addOnBackPressedCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        onBackPressedDispatcher.addCallback(owner, callback)
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
