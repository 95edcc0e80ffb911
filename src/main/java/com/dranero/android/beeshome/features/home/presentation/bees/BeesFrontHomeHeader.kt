/*
 * Builds a home-screen header: a column whose top row holds the brand icon and a tappable account
 * name, with a search bar below it. The caller supplies the account name and two callbacks.
 * showSelectorIcon controls both whether the chevron is drawn and whether taps on the name reach
 * changePocAction, so the visible cue and the behaviour always match. openSearch is passed
 * straight to SearchComponent. The header holds no state of its own, and each value is read again
 * on every recomposition.
 */
package com.dranero.android.beeshome.features.home.presentation.bees

import com.dranero.android.beeshome.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.brand.Color
import com.dranero.android.beesdsm.components.hexadsm.brand.Parameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Size
import com.dranero.android.beesdsm.components.hexadsm.brand.Variant
import com.dranero.android.beesdsm.components.hexadsm.brand.compose.Brand
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.searchcomponent.presentation.SearchComponent


/**
 * The caller's modifier is applied only to the outer Column, so padding or sizing passed in wraps
 * the whole header but does not reach the inner rows, which build fresh Modifier chains.
 */
@Composable
fun BeesFrontHomeHeader(
    modifier: Modifier = Modifier,
    accountName: String,
    showSelectorIcon: Boolean,
    changePocAction: () -> Unit,
    openSearch: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row fills the width and is padded at top, bottom and end but not at the start, so
        // the brand icon sits against the leading edge of whatever space the outer modifier
        // leaves.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(R.dimen.header_top_spacing),
                    bottom = dimensionResource(R.dimen.header_edge_spacing),
                    end = dimensionResource(R.dimen.header_edge_spacing)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Filling the row's height and aligning to the top keeps the brand icon at the top
            // when a two-line account name makes the row taller than the icon.
            Box(
                Modifier
                    .fillMaxHeight()
                    .align(Alignment.Top),
            ) {
                Brand(
                    Parameters(
                        Variant.ICON,
                        Size.SMALL,
                        Color.STANDARD
                    ),
                    Modifier.padding(top = dimensionResource(R.dimen.item_spacing)),
                )
            }
            // The name and chevron together form the click target. The row stays clickable when
            // showSelectorIcon is false, but those taps have no effect.
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.item_spacing))
                    .clickable {
                        // The POC can only be changed while the selector icon is shown
                        if (showSelectorIcon) {
                            changePocAction()
                        }
                    }
                    .testTag("BEES_FRONT_HEADER")
            ) {
                // weight(1f, false) gives the name the leftover width without forcing it to fill
                // that width. A short name keeps the chevron right beside it, while a long name is
                // squeezed to leave room for the chevron, wraps to two lines, and is then cut with
                // an ellipsis.
                Text(
                    modifier = Modifier
                        .padding(end = dimensionResource(R.dimen.item_spacing))
                        .weight(1f, false),
                    text = accountName,
                    fontSize = textSizeResource(R.dimen.account_name_text_size),
                    overflow = TextOverflow.Ellipsis,
                    color = colorResource(R.color.account_name_text),
                    fontFamily = FontFamily(barlowSemiBold),
                    lineHeight = textSizeResource(R.dimen.account_name_line_height),
                    maxLines = 2,
                )
                // The chevron has no click handler of its own, so taps on it are handled by the
                // enclosing row.
                if (showSelectorIcon) {
                    Icon(
                        IconSize.MEDIUM,
                        Name.CHEVRON_DOWN,
                        Modifier
                            .padding(top = dimensionResource(R.dimen.header_top_spacing))
                            .testTag("BEES_FRONT_CHANGE_POC_ICON")
                    )
                }
            }
        }
        // The search bar sits below the header row, shows the placeholder string, and hands taps
        // to openSearch.
        SearchComponent(
            Modifier.padding(top = dimensionResource(R.dimen.header_edge_spacing)),
            stringResource(R.string.search_placeholder),
            SizeSearch.LARGE,
            openSearch
        )
    }
}
