/*
 * Renders a chip whose selection and closed flags live in this composable, and picks the removable
 * or non-removable form from the variant in the parameters. Chip owns both flags as remembered
 * state and passes them down with setter lambdas. Children report changes upward, and the next
 * recomposition passes the new values back in. A closed removable chip stays in composition but
 * gets a modifier that collapses it to zero size.
 */
package com.dranero.android.beesdsm.components.hexadsm.chip.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.components.hexadsm.chip.Parameters
import com.dranero.android.beesdsm.components.hexadsm.chip.Variant

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Chip(
        modifier: Modifier = Modifier,
        parameters: Parameters,
        isEnabled : Boolean = true
) {
    // Both flags start false and survive recomposition, and both variants share the selection
    // flag.
    var selectionState by
            remember { mutableStateOf(false) }
    var isClosed by
            remember { mutableStateOf(false) }
    // Only REMOVABLE uses the parameters and the closed flag; every other variant gets just the
    // modifier, the selection flag and the enabled flag.
    when(parameters.variant){
        Variant.REMOVABLE -> {
            CallRemovableChipBasedOnClosedState(
                    modifier, parameters, isEnabled
                    , selectionState = selectionState
                    , isClosed = isClosed
                    , onCloseState = { isClosed = it }
                    ,onChangeSelectionState = { selectionState = it } )
        }
        else -> CreateNonRemovableChip(
                modifier = modifier
                , isSelected =  selectionState
                , enabled =  isEnabled
                , onChangeSelectionState = { selectionState = it } )
    }

}

// A closed chip is collapsed to zero width and height.
fun Modifier.isVisible(onClose: Boolean): Modifier {
    var handler: Modifier = this
    if (onClose) {
        // The zero size goes before the caller's modifier so it is the outer constraint; a caller
        // width of 120.dp still measures as 0.
        handler = Modifier.width(0.dp).height(0.dp).then(this)
    }
    return handler
}

@ExperimentalLayoutApi
@Composable
fun CallRemovableChipBasedOnClosedState(modifier: Modifier,
                                        parameters: Parameters,
                                        isEnabled : Boolean,
                                        selectionState : Boolean,
                                        isClosed : Boolean,
                                        onCloseState: (newValue: Boolean) -> Unit,
                                        onChangeSelectionState: (newValue: Boolean) -> Unit
) {
    // The two branches differ only in the closed flag and the collapse argument, so a closed chip
    // gets closeState true and a zero-size modifier.
    if (isClosed) {
        CreateRemovableChip(
                parameters = parameters,
                isEnabled = isEnabled,
                selectionState = selectionState,
                closeState = true,
                modifier = modifier.isVisible(true),
                onCloseState = onCloseState,
                onChangeSelectionState = onChangeSelectionState
        )
    } else {
        CreateRemovableChip(
                parameters = parameters,
                isEnabled = isEnabled,
                selectionState = selectionState,
                closeState = false,
                modifier = modifier.isVisible(false),
                onCloseState = onCloseState,
                onChangeSelectionState = onChangeSelectionState
        )
    }

}
