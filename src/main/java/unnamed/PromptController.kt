/*
 * An abstract view model for a prompt. It exposes a Boolean LiveData state and a title, and
 * handles showing, accepting and dismissing within a FragmentActivity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

abstract class PromptController : UiStateViewModel() {
    abstract fun getState(): LiveData<Boolean>
    abstract fun getTitle(): String

    abstract fun showPrompt(activity: FragmentActivity)

    abstract fun onAccept(activity: FragmentActivity)

    abstract fun onDismiss(activity: FragmentActivity)
}
