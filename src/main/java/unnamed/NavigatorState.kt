/*
 * Holds a navigator's back stack and the set of entries in transition, each exposed as a read-only
 * StateFlow. Back stack writes take a fair lock, while updates to the transition set do not. Push
 * and pop mark the affected entries as transitioning before changing the back stack; subclasses
 * supply createBackStackEntry and may override each open step.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal abstract class NavigatorState {
    private val mutableBackStack = MutableStateFlow<List<NavBackStackEntry>>(listOf())
    val backStack: StateFlow<List<NavBackStackEntry>> = mutableBackStack.asStateFlow()

    private val mutableTransitionsInProgress = MutableStateFlow<Set<NavBackStackEntry>>(setOf())
    val transitionsInProgress: StateFlow<Set<NavBackStackEntry>> =
        mutableTransitionsInProgress.asStateFlow()

    var isNavigating = false
        private set
    /**
     * Fair mode hands the lock to waiting threads in arrival order.
     */
    private val lock = ReentrantLock(true)

    abstract fun createBackStackEntry(
        destination: NavDestination,
        arguments: Bundle?
    ): NavBackStackEntry


    internal fun setNavigating(isNavigating: Boolean) {
        this.isNavigating = isNavigating
    }

    open fun push(backStackEntry: NavBackStackEntry) {
        // The old top and the new entry are both marked as transitioning before the new entry is
        // appended.
        backStack.value.lastOrNull()?.let { previousTop ->
            mutableTransitionsInProgress.value += previousTop
        }
        mutableTransitionsInProgress.value += backStackEntry
        addToBackStack(backStackEntry)
    }

    open fun addToBackStack(backStackEntry: NavBackStackEntry) {
        lock.withLock { mutableBackStack.value += backStackEntry }
    }

    open fun addTransitionInProgress(entry: NavBackStackEntry) {
        mutableTransitionsInProgress.value += entry
    }

    // Replaces the current top entry with backStackEntry
    open fun removeFromBackStack(backStackEntry: NavBackStackEntry) {
        // Throws when the back stack is empty; list minus drops the first equal entry, so if the
        // top also appears lower down, that lower copy is the one removed.
        lock.withLock {
            mutableBackStack.value =
                mutableBackStack.value - mutableBackStack.value.last() + backStackEntry
        }
    }

    open fun popWithTransition(popUpTo: NavBackStackEntry, saveState: Boolean) {
        mutableTransitionsInProgress.value += popUpTo
        // Picks the entry left on top after the pop: the last one whose final position is below
        // popUpTo's, such as B for [A, B, C] popping to C.
        val entryToPopTransition = backStack.value.lastOrNull { entry ->
            (entry != popUpTo) && (backStack.value.lastIndexOf(entry) < backStack.value
                .lastIndexOf(popUpTo))
        }
        entryToPopTransition?.let { entry ->
            mutableTransitionsInProgress.value += entry
        }
        popEntriesAbove(popUpTo, saveState)
    }

    open fun popEntriesAbove(
        popUpTo: NavBackStackEntry,
        saveState: Boolean
    ) {
        lock.withLock {
            // Keeps only entries before the first occurrence of popUpTo, dropping it and
            // everything above: [A, B, C] popped to B becomes [A]; an absent popUpTo leaves the
            // stack unchanged.
            mutableBackStack.value = mutableListOf<NavBackStackEntry>().apply {
                for (backStackEntry in mutableBackStack.value) {
                    if (backStackEntry == popUpTo) break
                    this.add(backStackEntry)
                }
            }
        }
    }
}
