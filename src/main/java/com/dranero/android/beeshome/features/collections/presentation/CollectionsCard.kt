package com.dranero.android.beeshome.features.collections.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSanMedium
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.browsecommons.compose.ImageComposeComponentV2
import com.dranero.android.browsecommons.extensions.onPartiallyVisible
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI

import unnamed.CardTextStyles
import unnamed.CollectionModel
import unnamed.ImageContent
import unnamed.R
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules

/**
 * Draws one collection as a tappable rounded card with a title, a call-to-action line and a
 * cropped image, and reports clicks and visibility back to the caller through onClick and
 * onViewed. experimentVariation decides how the call-to-action looks.
 */
@Composable
fun CollectionCard(
    modifier: Modifier = Modifier,
    collection: CollectionModel,
    isProdEnvironment: Boolean,
    onClick: (CollectionModel) -> Unit,
    onViewed: (CollectionModel) -> Unit,
    experimentVariation: String
) {
    // A collection with an empty imageUrl renders nothing at all. It takes no layout space, and it
    // never triggers onClick or onViewed.
    if (collection.imageUrl.isEmpty()) return

    // Inside this scope, title, imageUrl and imageDescription resolve to the collection's
    // properties. The bare this in the card's click lambda is the collection itself.
    with(collection) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClick(this) }
                )
                .onPartiallyVisible {
                    // The view callback fires whenever onPartiallyVisible invokes its block. How
                    // often that happens is up to that extension, so callers that count
                    // impressions should expect it may fire more than once.
                    onViewed(this)
                }
                .testTag("collection_component_card_test_tag"),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = collection.backgroundColor,
            elevation = 1.dp
        ) {
            // Only start and top padding are applied here, so the image at the bottom runs to the
            // card's right and bottom edges. The text block gets its own end padding just below.
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp
                ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner column holds the text and call-to-action. Its end padding keeps them
                // off the right edge while leaving the image edge-to-edge.
                Column(
                    modifier = Modifier.padding(
                        end = 16.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both labels are resolved up front because either branch below may need
                    // either one.
                    val textEnabled = stringResource(id = R.string.cta_primary)
                    val textDisabled = stringResource(id = R.string.cta_secondary)
                    // Only "variant_a" and "enabled" count as enabled. For example, "variant_b" or
                    // an empty string gives false, which makes the plain-text call-to-action show
                    // the secondary label.
                    val isButtonEnabled = experimentVariation == "variant_a" || experimentVariation == "enabled"
                    // The title is capped at two lines with a fixed 20sp line height, which keeps
                    // the card's text block at a bounded height.
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag("collection_component_card_title_test_tag"),
                        color = colorResource(
                            id = com.dranero.android.beeshome.R.color.text_primary
                        ),
                        fontWeight = barlowSemiBold.weight,
                        fontFamily = barlowFontFamily,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                        maxLines = 2,
                        style = CardTextStyles.titleStyle
                    )
                    // This medium spacing separates the title from the call-to-action, whichever
                    // form the call-to-action takes.
                    Spacer(
                        modifier = Modifier.height(
                            dimensionResource(id = com.dranero.android.beeshome.R.dimen.spacing_m)
                        )
                    )
                    // "variant_c" swaps the text for a real small secondary button that always
                    // shows the secondary label, so isButtonEnabled has no effect in this branch.
                    // Both branches carry the same test tag, so tests can find the call-to-action
                    // whichever variation is active.
                    if (experimentVariation == "variant_c")
                        // The button calls onClick with the same collection that the whole-card
                        // click sends.
                        Button(
                            parameters = Parameters(
                                state = State.DEFAULT,
                                size = Size.SMALL,
                                text = textDisabled,
                                variant = ButtonVariant.SECONDARY,
                            ),
                            onClick = { onClick(collection) },
                            modifier = Modifier.testTag("collection_component_card_cta_test_tag")
                        )
                    else
                        Text(
                            text = if (isButtonEnabled) textEnabled else textDisabled,
                            modifier = Modifier
                                .testTag("collection_component_card_cta_test_tag"),
                            color = colorResource(
                                id = com.dranero.android.beeshome.R.color.text_secondary
                            ),
                            fontWeight = workSanMedium.weight,
                            fontFamily = workSansFontFamily,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = CardTextStyles.ctaStyle
                        )
                }
                // This larger spacing separates the text block from the image.
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = com.dranero.android.beeshome.R.dimen.spacing_l)
                    )
                )
                // The image is scaled with Crop to fill the full width, so parts of it may be cut
                // off. isProdEnvironment is passed through unchanged to the image component.
                ImageComposeComponentV2(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("collection_component_card_image_test_tag"),
                    props = ImageContent(
                        baseUrl = imageUrl,
                        placeholder = com.dranero.android.beeshome.R.drawable.placeholder,
                        contentDescription = imageDescription
                    ),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    isProdEnvironment = isProdEnvironment
                )
            }
        }
    }
}

/**
 * Previews the card in its "variant_a" state inside a fixed-height box. It sets up a fresh Koin
 * context first.
 */
@Preview
@Composable
fun PreviewCollectionCard() {
    // Stopping first means a repeated preview render does not call startKoin while a context is
    // already running, which Koin rejects.
    stopKoin()
    // The context starts empty, and the only module added is the network one below.
    startKoin {
    }
    val networkModule = SDKNetworkModuleDI
    // Unloading before loading means a render that finds the module already present replaces it
    // rather than stacking a second load.
    unloadKoinModules(networkModule.module)
    loadKoinModules(networkModule.module)
    // The fixed 252dp height bounds the preview area so the card is shown at a set size.
    Box(modifier = Modifier.height(252.dp)) {
        // The variation is "variant_a", so isButtonEnabled is true and the preview shows the
        // plain-text call-to-action with the primary label.
        CollectionCard(
            collection = CollectionModel(
                Color(0xFFE9F1FF),
                "Test 01",
                "d1sa56d1as56d4as89d65as1das",
                "https://cdn.example/media/collection-icon.png",
                "Test 01",
                1L
            ),
            isProdEnvironment = false,
            onClick = {},
            onViewed = {},
            experimentVariation = "variant_a"
        )
    }
}
