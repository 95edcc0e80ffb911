/*
 * Builds the edit list header as a PAR level toggle stacked above the list header, both fed from
 * one ParAlertState. The toggle shows whether PAR is enabled in that state and passes each toggled
 * value to toggleAction. The list header receives the whole state. The caller's modifier applies
 * only to the enclosing column.
 */
package com.dranero.android.rio.presentation.component.compose.pareditlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdsm.R
import com.dranero.android.rio.presentation.component.compose.parlevel.PARLevel
import com.dranero.android.rio.presentation.component.compose.parlist.PARListHeader

import unnamed.ParAlertState
import unnamed.ParLevelProps

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PAREditListHeader(
    modifier: Modifier = Modifier,
    props: ParAlertState,
    toggleAction: (Boolean) -> Unit
) {
    // Exposing test tags as resource IDs lets UI automation that looks up views by resource ID
    // find the tagged children.
    Column(modifier = modifier.semantics { testTagsAsResourceId = true }) {
        // The background comes before the padding, so the neutral color also fills the padded
        // area.
        PARLevel(
            Modifier
                .testTag("parLevelComponent")
                .background(colorResource(R.color.bz_color_neutral_20))
                .padding(
                    horizontal = dimensionResource(R.dimen.size_raw_16_px),
                    vertical = dimensionResource(R.dimen.size_raw_8_px)
                ),
            ParLevelProps(isParEnabled = props.isParEnabled()),
            toggleAction
        )
        // This gets only horizontal padding and no background, unlike the toggle above it.
        PARListHeader(
            Modifier
                .testTag("parListHeaderComponent")
                .padding(horizontal = dimensionResource(R.dimen.size_raw_16_px)),
            props
        )
    }
}
