/*
 * Declares a pairwise equivalence check between two Compose snapshot state records.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

interface EquivalencePolicy {
    fun areEquivalent(a: StateRecord, b: StateRecord): Boolean
}
