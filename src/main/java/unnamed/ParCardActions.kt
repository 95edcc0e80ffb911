/*
 * Wraps AddQuantifierActions in a data class, defaulting to a freshly constructed instance.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions

data class ParCardActions(
    val addQuantifierActions: AddQuantifierActions = AddQuantifierActions(),
)
