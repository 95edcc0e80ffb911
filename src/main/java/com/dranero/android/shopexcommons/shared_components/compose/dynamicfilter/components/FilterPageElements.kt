/*
 * Compose pieces that the dynamic filter pages are built from, for loading, failure and each kind
 * of filter row. Each fills the width and carries a fixed test tag for UI tests to find it.
 * Padding set here comes from BeesToken dimension resources. None holds state, so every tap or
 * toggle goes straight to the caller's callback.
 */
package com.dranero.android.shopexcommons.shared_components.compose.dynamicfilter.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import unnamed.BeesToken
import unnamed.R

/** The filter pages' spinner while the backend answers. */
@Composable
fun GenericLoading() {
    // Alignment.Center centers the spinner in the full-width box, whose height is the spinner plus
    // h4 padding on each side.
    Box(Modifier.fillMaxWidth().padding(dimensionResource(BeesToken.spacing.h4)).testTag("Filter Loading"), Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The filter pages' failed request: a message and a way to dismiss it ([onHide]). */
@Composable
fun GenericError(onHide: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(dimensionResource(BeesToken.spacing.h4)).testTag("Filter Error"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.filter_error_message))
        // Dismissing only calls onHide; clearing the error state is left to the caller.
        TextButton(onClick = onHide) { Text(stringResource(R.string.filter_error_dismiss)) }
    }
}

/** A filter of the filter page: its name, opening its options when tapped. */
@Composable
fun FilterCard(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not only the text.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(BeesToken.spacing.h4), vertical = dimensionResource(BeesToken.spacing.h3))
            .testTag("Filter Card"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween puts the title at the start and the chevron at the end.
        Text(title)
        Icon(Size.MEDIUM, Name.CHEVRON_RIGHT)
    }
}

/** A yes/no filter of the filter page: its name and a switch. */
@Composable
fun Switch(modifier: Modifier, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The caller's modifier comes first, so its settings apply to the full-width row; this
    // composable adds no padding of its own.
    Row(
        modifier.fillMaxWidth().testTag("Filter Switch"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the switch toggles; the row and the title have no click handler.
        Text(title)
        // Named in full because the plain name Switch here would resolve to this function itself.
        androidx.compose.material.Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
