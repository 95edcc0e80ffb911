/*
 * A stateless semantics block; invoking it on any receiver writes the same constant content
 * description, so repeated calls change nothing.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object DoubleCellSecondTextSemantics : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "double cell second text"
    }
}
