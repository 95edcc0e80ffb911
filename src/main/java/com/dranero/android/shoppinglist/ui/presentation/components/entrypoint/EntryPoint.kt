/*
 * Draws a tappable card that first notifies an optional view model and then asks an optional
 * navigator for the cart. Inside is a row with an optional image, a column with an optional title
 * and subtitle, and an optional trailing icon. Each is drawn only when its resource id in the
 * props is non-null. With no props the card still draws its padding, shape and elevation but is
 * empty.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.entrypoint

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.foundation.shape.RoundedCornerShape

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.theme.workSanNormal as WorkSanNormal
import com.dranero.android.beesdsm.theme.workSanSemiBold as WorkSanSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily as WorkSansFontFamily
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.EntryPointViewModel

import unnamed.EntryPointProps
import unnamed.ProductNavigator

/**
 * Every parameter is optional, so a caller such as a preview can pass only props; the opt-in
 * covers the experimental testTagsAsResourceId semantics property.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EntryPoint(
    modifier: Modifier = Modifier,
    actions: ProductNavigator? = null,
    props: EntryPointProps? = null,
    viewModel: EntryPointViewModel? = null,
) {
    // The bottom space uses the same dimension as the start and end padding, so the card is inset
    // evenly from the sides and from whatever is placed below it.
    val bottomPadding = dimensionResource(id = R.dimen.bz_space_4)
    Card(
        modifier = modifier
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                end = dimensionResource(id = R.dimen.bz_space_4),
                bottom = bottomPadding
            )
            .semantics(mergeDescendants = false) {
                // Exposes the test tags below as resource ids so UI Automator tests can find the
                // card and its children; descendants are not merged, so each tagged child can
                // still be found on its own.
                testTagsAsResourceId = true
            }
            .clickable {
                // The view model is told of the tap before navigation is requested; each
                // null-checked call skips its step when that receiver is null, so with neither a
                // tap does nothing.
                viewModel?.onEntryPointClicked()
                actions?.navigateToCart()
            }
            .testTag("entryPointCard"),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_4)),
        elevation = dimensionResource(id = R.dimen.bz_elevation_2),
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.bz_space_4)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_4)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each prop here is a resource id; when one is null its slot is left out entirely and
            // spacedBy adds no gap for it.
            props?.image?.let {
                Image(
                    modifier = Modifier
                        .testTag("entryPointImage")
                        .size(dimensionResource(id = R.dimen.size_raw_72_px)),
                    painter = painterResource(id = it),
                    contentDescription = ""
                )
            }

            // A weight of 1 gives the text column all the width left after the fixed-size image
            // and icon, which pushes the icon to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.bz_space_2)),
                horizontalAlignment = Alignment.Start
            ) {
                // Title and subtitle share the font family and normal style but differ in size and
                // weight: the title uses heading H5 size in semibold, the subtitle font size 2 in
                // normal weight.
                props?.title?.let {
                    Text(
                        modifier = Modifier.testTag("entryPointTitle"),
                        text = stringResource(id = it),
                        fontSize = textSizeResource(Size.H5.textSize),
                        fontFamily = WorkSansFontFamily,
                        fontStyle = WorkSanNormal.style,
                        fontWeight = WorkSanSemiBold.weight
                    )
                }
                props?.subtitle?.let {
                    Text(
                        text = stringResource(id = it),
                        fontSize = textSizeResource(R.dimen.bz_font_size_2),
                        fontFamily = WorkSansFontFamily,
                        fontStyle = WorkSanNormal.style,
                        fontWeight = WorkSanNormal.weight,
                        modifier = Modifier.testTag("entryPointSubtitle")
                    )

                }
            }

            // The icon is tinted with the neutral primary label colour and has a null content
            // description, so accessibility services skip it.
            props?.arrowIcon?.let {
                Icon(
                    modifier = Modifier
                        .testTag("entryPointIcon")
                        .size(dimensionResource(id = R.dimen.size_raw_24_px)),
                    painter = painterResource(id = it),
                    tint = colorResource(id = R.color.color_interface_neutral_label_primary),
                    contentDescription = null
                )
            }
        }
    }
}
