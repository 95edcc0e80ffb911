package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.AddQuantifierActions

/**
 * A PAR card's quantifier callbacks.
 */
data class ParCardState(
    val addQuantifierActions: AddQuantifierActions
)
