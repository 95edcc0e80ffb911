/*
 * Replaces the content of a container with a fragment, optionally adds the transaction to the back
 * stack, and commits it.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentTransactions {

    fun addFragmentToContainer(
        fragmentManager: FragmentManager?,
        @IdRes containerId: Int?,
        fragment: Fragment,
        backStack: Boolean = false,
    ) {
        fragmentManager?.beginTransaction()?.apply {

            // With a null container id nothing is replaced or committed, and the transaction begun
            // on a non-null manager is left uncommitted; a null manager does nothing at all.
            containerId?.let {
                replace(containerId, fragment)
                if (backStack) {
                    addToBackStack(null)
                }
                commit()
            }
        }
    }
}
