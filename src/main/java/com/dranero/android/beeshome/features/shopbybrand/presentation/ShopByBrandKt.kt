/*
 * Shows a horizontal carousel of brand images with a section title, driven by the brand list the
 * view model exposes. ShopByBrand reads the view model's brand state and draws nothing while the
 * list is empty. Otherwise it stacks the title row, a spacer and a lazy row of BrandTile images
 * whose width comes from the space on screen. Each tile hands its click and its partial visibility
 * back to the view model along with the tile's position. The preview functions render a tile and
 * both forms of the title with fixed inputs and callbacks that do nothing.
 */
package com.dranero.android.beeshome.features.shopbybrand.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.image.EmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.image.State
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.IconPosition
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButton
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.TextButtonStyleOverrides
import com.dranero.android.beesdsm.components.hexadsm.textbutton.composev1.Parameters as TextButtonParameters
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beeshome.features.shopbybrand.viewmodel.ShopByBrandViewModel
import com.dranero.android.browsecommons.extensions.onPartiallyVisible

import unnamed.Brand
import unnamed.R

/**
 * Draws one brand image as a rounded, shadowed card whose height is 0.86 of its width, and reports
 * clicks with the brand and visibility with no argument.
 */
@Composable
private fun BrandTile(
    brand: Brand,
    cardWidth: Dp,
    onBrandClicked: (Brand) -> Unit,
    onBrandViewed: () -> Unit
) {
    // The image comes from the brand's URL; the empty state is given the placeholder drawable's
    // resource id as a string, plus a fixed number and a size dimension.
    val parameters = Parameters(
        image = brand.imageUrl,
        state = State.DEFAULT,
        fill = Fill.FILL,
        emptyStateParameters = EmptyStateParameters(
            R.drawable.brand_tile_placeholder.toString(),
            37f,
            R.dimen.brand_tile_empty_state_size
        )
    )
    // Shadow and background use the same 8dp rounded shape, so the shadow follows the card's
    // corners; with cardWidth 74dp the height is 74 × 0.86 = 63.64dp.
    DSMImage(
        modifier = Modifier
            .shadow(
                elevation = dimensionResource(R.dimen.brand_tile_elevation),
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = colorResource(R.color.brand_tile_background),
                shape = RoundedCornerShape(8.dp)
            )
            .height((cardWidth.value * 0.86).dp)
            .width(cardWidth)
            .clickableNoRipple { onBrandClicked(brand) }
            .onPartiallyVisible {
                // The callback carries no data, so the caller's lambda must capture the brand and
                // index it reports.
                onBrandViewed()
            },
        parameters = parameters
    )
}

/**
 * Renders one tile with a fixed sample brand, a 74dp width and no-op callbacks.
 */
@Composable
public fun BrandTilePreview() {
    BrandTile(
        brand = Brand(
            name = "Nescau",
            vendorId = "some_vendor_id",
            manufacturerId = "some_manufactor_id",
            storeId = "some_store_id",
            source = "DTAAS",
            imageUrl = "https://test/media/Nescau.png"
        ),
        cardWidth = 74.dp,
        onBrandClicked = {
        },
        onBrandViewed = {
        }
    )
}

/**
 * Renders the title alone, without the show-all button.
 */
@Composable
public fun SectionTitlePreview() {
    ShopByBrandTitle(showCallToAction = false)
}

/**
 * Renders the title with the show-all button and a no-op click.
 */
@Composable
public fun SectionTitleWithCTAPreview() {
    ShopByBrandTitle(showCallToAction = true)
}

@Composable
public fun ShopByBrand(viewModel: ShopByBrandViewModel) {
    // The state is read through a delegate, so every new value the flow emits recomposes this
    // section with the latest brands and variation.
    val state by viewModel.getBrands().collectAsState()
    val brands = state.brands
    // An empty list emits nothing at all, so the title, spacer and bottom padding also disappear.
    if (!brands.isEmpty()) {
        Column(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.section_bottom_padding))
                .heightIn(min = 112.dp)
                .fillMaxWidth()
        ) {
            // The button shows only when the variation equals "variant_d" exactly; any other value
            // hides it.
            ShopByBrandTitle(
                showCallToAction = state.optimizelyVariation == "variant_d",
                callToActionClicked = {
                    viewModel.openShopByBrand()
                }
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.section_spacing)))
            // maxWidth is the width this box may take from its parent; for 360dp, each tile is
            // (360 − 80) / 4 = 70dp wide and 60.2dp tall.
            BoxWithConstraints {
                // Four tiles share the width left after five 16dp gaps
                val cardWidth = (maxWidth - 5 * 16.dp) / 4
                LazyRow(
                    contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.brand_list_spacing)),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.brand_list_spacing))
                ) {
                    // Items are built by index so that the same position in the current list goes
                    // to the view model for both clicks and views.
                    items(brands.size) { index ->
                        val brand = brands[index]
                        // The click lambda forwards the brand the tile passes in as it, while the
                        // view lambda uses the brand captured from the list.
                        BrandTile(
                            brand = brand,
                            cardWidth = cardWidth,
                            onBrandClicked = {
                                viewModel.onBrandClick(it, index)
                            },
                            onBrandViewed = {
                                viewModel.trackBrandViewed(brand, index)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * With the default arguments the title shows no button and its click handler does nothing.
 */
@Composable
public fun ShopByBrandTitle(
    showCallToAction: Boolean = false,
    callToActionClicked: () -> Unit = {}
) {
    // SpaceBetween keeps the title at the start of the row and the optional button at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag lets UI tests locate the title.
        Text(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.section_spacing))
                .testTag("shop_by_brand_section_title"),
            text = stringResource(R.string.shop_by_brand_title),
            fontSize = textSizeResource(R.dimen.section_title_text_size),
            lineHeight = textSizeResource(R.dimen.section_title_line_height),
            textAlign = TextAlign.Start,
            fontFamily = barlowFontFamily,
            fontWeight = barlowSemiBold.weight,
            color = colorResource(R.color.section_title_text)
        )
        if (showCallToAction) {
            val showAllColor = R.color.show_all_button
            // The button uses the row scope's alignBy(FirstBaseline) and has its own test tag; one
            // color resource is passed both as the first style override and as the icon color.
            TextButton(
                callToActionClicked,
                Modifier
                    .alignBy(FirstBaseline)
                    .testTag("shop_by_brand_show_all"),
                TextButtonParameters(
                    ButtonSize.MEDIUM,
                    IconPosition.TRAILING,
                    stringResource(R.string.shop_by_brand_show_all),
                    Name.CHEVRON_RIGHT,
                    isEnabled = true,
                    styleOverrides = TextButtonStyleOverrides(showAllColor, iconColor = showAllColor)
                )
            )
        }
    }
}
