/*
 * Builds a carousel of cards from a list of FifoCardProps, with a header row (title plus a
 * show-all link) and a subtitle above it. FifoCarouselComponent turns each list entry into a
 * view-based Card through CardProps. CardProps lays out a date chip, an image and a price in
 * Compose. CardWrapper places that Compose content inside the Card by adding a ComposeView to it.
 * Clicks go back to the caller: a card reports its props and list position through onCardClicked,
 * and the header link calls onShowAllClicked.
 */
package com.dranero.android.browsecommons.compose.fifocarouselcomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily

import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChip
import com.dranero.android.beesdsm.components.hexadsm.card.Card
import com.dranero.android.beesdsm.components.hexadsm.card.Parameters
import com.dranero.android.beesdsm.components.hexadsm.carousel.ContentType
import com.dranero.android.beesdsm.components.hexadsm.carousel.compose.Carousel
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.BarlowSemiBold
import com.dranero.android.beesdsm.theme.WorkSanMedium
import com.dranero.android.beesdsm.theme.WorkSanNormal
import com.dranero.android.browsecommons.R
import com.dranero.android.browsecommons.compose.ImageComposeComponent
import com.dranero.android.browsecommons.compose.pricecomponent.PriceComponent

import unnamed.FifoCardProps

@Composable
fun FifoCarouselComponent(
    modifier: Modifier = Modifier,
    listProps: List<FifoCardProps>,
    onCardClicked: (FifoCardProps, Int) -> Unit,
    onShowAllClicked: () -> Unit
) {
    Column(modifier = modifier) {
        FifoCarouselHeader(onShowAllClicked)
        FifoCarouselSubtitle()
        Row {
            // The Carousel parameters are positional: the mapped card list comes first, then the
            // content type, then three float sizes. mapIndexed keeps the order of listProps, so
            // the third entry is built with index 2, and that is the index its click reports.
            Carousel(
                parameters = com.dranero.android.beesdsm.components.hexadsm.carousel.Parameters(
                    listProps.mapIndexed { index, fifoCardProps ->
                        CardProps(
                            props = fifoCardProps,
                            index = index,
                            onCardClicked = onCardClicked,
                        )
                    },
                    null,
                    ContentType.CARD,
                    null,
                    50f,
                    144f,
                    248f
                )
            )
        }
    }
}

/**
 * Returns a Card view instead of emitting UI. It runs inside mapIndexed during composition, so
 * each time FifoCarouselComponent recomposes, a new Card and ComposeView are built for every
 * entry.
 */
@Composable
private fun CardProps(
    props: FifoCardProps,
    index: Int,
    onCardClicked: (FifoCardProps, Int) -> Unit
): Card {
    return CardWrapper {
        Column(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.g))
                .clickable { onCardClicked(props, index) },
            verticalArrangement = Arrangement.Top,
        ) {
            // Brings advancedDateChipProps, imageProps and priceProps from the given FifoCardProps
            // into scope for the three child components.
            with(props) {
                Row {
                    AdvancedDateChip(props = advancedDateChipProps)
                }
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.m))
                )
                // SpaceBetween pushes the image to the start of the row and the price to the end,
                // with any leftover width between them.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    ImageComposeComponent(
                        modifier = Modifier.size(
                            width = dimensionResource(id = R.dimen.image_size),
                            height = dimensionResource(id = R.dimen.image_size)
                        ),
                        imageProps = imageProps
                    )
                    Spacer(
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.m))
                    )
                    PriceComponent(priceProps = priceProps)
                }
            }
        }
    }
}

/**
 * Reads the Context from LocalContext and creates a Card with default Parameters. It then adds a
 * ComposeView that renders the given content, so Compose UI can sit inside the view-based Card
 * that Carousel expects. The content lambda runs in the ComposeView's own setContent, not in the
 * caller's layout.
 */
@Composable
private fun CardWrapper(content: @Composable () -> Unit): Card {
    val context = LocalContext.current
    val card = Card(context, parameters = Parameters())
    val composeView = ComposeView(context).apply { setContent { content() } }
    card.addView(composeView)
    return card
}

@Composable
private fun FifoCarouselHeader(onShowAllClicked: () -> Unit) {
    // Because of SpaceBetween, the title sits at the start of the row and the ShowAll link at the
    // end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.buy_it_again_title),
            fontFamily = FontFamily(BarlowSemiBold),
            fontSize = textSizeResource(id = com.dranero.android.beesdsm.R.dimen.size_font_20_px)
        )
        ShowAll(onShowAllClicked)
    }
}

@Composable
private fun FifoCarouselSubtitle() {
    Row(
        modifier = Modifier
            .padding(
                bottom = dimensionResource(id = R.dimen.m),
                top = dimensionResource(id = R.dimen.xs)
            )
    ) {
        Text(
            text = stringResource(R.string.buy_it_again_subtitle),
            color = colorResource(id = com.dranero.android.beesdsm.R.color.bz_color_interface_label_secondary),
            fontFamily = FontFamily(WorkSanNormal),
            fontSize = textSizeResource(id = com.dranero.android.beesdsm.R.dimen.bz_font_size_2),
        )
    }
}

@Composable
private fun ShowAll(onShowAllClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onShowAllClicked() }
            .padding(dimensionResource(id = R.dimen.show_all_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.buy_it_again_show_all),
            fontFamily = FontFamily(WorkSanMedium),
            fontSize = textSizeResource(id = com.dranero.android.beesdsm.R.dimen.size_font_16_px)
        )
        // The Icon takes a resolved color int rather than a Compose Color. It is read through
        // Resources.getColor with a null theme.
        Icon(
            size = Size.MEDIUM,
            name = Name.CHEVRON_RIGHT,
            iconColor = LocalContext.current.resources.getColor(
                com.dranero.android.beesdsm.R.color.bz_color_semantic_info_text,
                null
            )
        )
    }
}
