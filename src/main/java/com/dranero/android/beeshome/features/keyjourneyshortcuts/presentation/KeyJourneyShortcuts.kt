/*
 * Draws the key-journey shortcuts from ShortcutsViewModel's UI state, collected as Compose state
 * so each change recomposes. It shows nothing unless the experiment is enabled and the list is not
 * empty. Otherwise it draws a full-width column with an optional heading over one row of
 * equal-width tiles. Each tile starts a view-tracking effect keyed on its shortcut and sends taps
 * to the view model with the tile's 0-based position.
 */
package com.dranero.android.beeshome.features.keyjourneyshortcuts.presentation

import com.dranero.android.beeshome.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.ShortcutsViewModel

/**
 * The key-journey shortcuts (promotions, orders, invoices, support) in one row, under the
 * experiment's title when it has one. Nothing is drawn while the experiment is off. Each shortcut
 * is tracked once as viewed; a tap tracks it and opens its journey.
 */
@Composable
fun KeyJourneyShortcuts(shortcutsViewModel: ShortcutsViewModel) {
    // getUiState() is called on every recomposition, and each new state value recomposes this
    // function.
    val state by shortcutsViewModel.getUiState().collectAsState()
    // Because of the early return, no view-tracking effect starts while the section is hidden.
    if (!state.isExperimentEnabled || state.shortcuts.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.section_bottom_padding))
            .testTag("key_journey_shortcuts_test_tag")
    ) {
        // The title is a string resource id; when it is null the heading is left out and the row
        // moves up.
        state.title?.let { title ->
            Text(
                text = stringResource(id = title),
                fontFamily = barlowFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = textSizeResource(R.dimen.title_text_size),
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.title_spacing))
            )
        }
        // SpaceBetween together with each tile's weight gives every shortcut an equal share of the
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The LaunchedEffect keyed on the shortcut runs once while that tile stays in
            // composition. It runs again if the shortcut changes or the tile leaves and re-enters
            // composition, so the view model receives repeat view calls.
            state.shortcuts.forEachIndexed { position, shortcut ->
                LaunchedEffect(shortcut) { shortcutsViewModel.trackSectionViewed(shortcut.name, position) }
                // weight(1f) splits the row evenly. The test tag is built from the lower-cased
                // shortcut name, so a name change also changes the tag.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { shortcutsViewModel.onShortcutClicked(shortcut, position) }
                        .testTag("shortcut_${shortcut.name.lowercase()}"),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no content description; the text below it carries the label.
                    Icon(
                        painter = painterResource(id = shortcut.icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.nav_item_size))
                    )
                    Text(
                        text = stringResource(id = shortcut.title),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.extra_small_spacing))
                    )
                }
            }
        }
    }
}
