/*
 * Renders the footer under a list of search results: a centered line telling how many of the
 * available items are shown, and below it a button to load more. The caller owns the counts and
 * the loading flag, and the composable only reads them. It hides the button once both counts are
 * equal and passes taps to onClick. The three previews fix the counts at 10 of 458 idle, 10 of 458
 * loading, and 458 of 458.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal

import com.dranero.android.beessearch.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchMoreProducts(
    itemsDisplayed: Int,
    itemsAvailable: Int,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // The plural form is picked by itemsAvailable, not itemsDisplayed, so 10 of 458 uses the form
    // for 458; the two format arguments fill the placeholders in displayed-then-total order.
    val shownResults = pluralStringResource(
        id = R.plurals.searchShownResultsWithTotal,
        count = itemsAvailable,
        itemsDisplayed,
        itemsAvailable
    )

    // Spacing between the text and the button comes from a dimension resource; with the button
    // hidden there is only one child, so no gap is added.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.searchMoreProductsSpacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = shownResults,
            textAlign = TextAlign.Center,
            fontSize = textSizeResource(R.dimen.searchMoreProductsTextSize),
            fontFamily = FontFamily(workSanNormal),
            color = colorResource(id = R.color.searchMoreProductsText),
            letterSpacing = 1.sp,
            lineHeight = textSizeResource(R.dimen.searchMoreProductsLineHeight)
        )
        // The button is only offered while more products can still be loaded
        if (itemsDisplayed != itemsAvailable) {
            // The test tag lets UI tests find the button; isLoading maps to the LOADING state,
            // otherwise DEFAULT, while onClick is passed through unchanged.
            Button(
                modifier = Modifier.testTag("SEARCH_MORE_PRODUCTS_BUTTON"),
                parameters = Parameters(
                    text = stringResource(id = R.string.searchMoreProducts),
                    variant = ButtonVariant.SECONDARY,
                    size = Size.MEDIUM,
                    state = if (isLoading) State.LOADING else State.DEFAULT
                ),
                onClick = onClick
            )
        }
    }
}

@Preview
@Composable
fun SearchMoreProductsPreview() {
    SearchMoreProducts(
        itemsDisplayed = 10,
        itemsAvailable = 458,
        isLoading = false,
        onClick = {}
    )
}

@Preview
@Composable
fun SearchMoreProductsLoadingPreview() {
    SearchMoreProducts(
        itemsDisplayed = 10,
        itemsAvailable = 458,
        isLoading = true,
        onClick = {}
    )
}

@Preview
@Composable
fun SearchMoreProductsEndPreview() {
    // Equal counts, so this preview shows only the text, without the button.
    SearchMoreProducts(
        itemsDisplayed = 458,
        itemsAvailable = 458,
        isLoading = false,
        onClick = {}
    )
}
