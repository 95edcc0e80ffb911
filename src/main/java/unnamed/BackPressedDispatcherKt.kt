/*
 * Builds a back-press callback that runs the given lambda with the callback as receiver, and
 * registers it on this dispatcher.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.addBackPressedCallback(owner: LifecycleOwner? = null, enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }.apply {
        // With an owner, registration follows that owner's lifecycle.
        owner?.let {
            addCallback(owner, this)
        } ?: run {
            addCallback(this)
        }
    }
