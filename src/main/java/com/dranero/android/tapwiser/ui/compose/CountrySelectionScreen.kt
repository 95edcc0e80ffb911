/*
 * Renders a country picker: a header with an optional back arrow, a scrolling list of country rows
 * showing a flag, a name and a check mark on the chosen row, and a continue button below. The
 * caller's countryList and selectedCountry are turned once into a remembered list of
 * CountryListItem, which holds the selection flags for the rows. Tapping a row calls
 * markSelectedCountry, which rewrites that list so only the tapped row is flagged; for a newly
 * chosen row it also stores the country and the DEFAULT state in the shared CountryButtonState.
 * The continue button reads that same CountryButtonState for its state and passes the stored
 * country to onCountrySelected, while the back arrow calls onFinish.
 */
package com.dranero.android.tapwiser.ui.compose

import android.content.Context
import android.view.View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdatasource.datasource.location.models.CountryData
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size as ButtonSize
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.divider.DividerParameters
import com.dranero.android.beesdsm.components.hexadsm.divider.Orientation
import com.dranero.android.beesdsm.components.hexadsm.divider.compose.DSMDivider
import com.dranero.android.beesdsm.components.hexadsm.icon.Icon
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconViewParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.DSMImage
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Fill
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters as ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.Parameters as TopNavigationParameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInterior
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.interior.compose.TopNavigationInteriorViews
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Alignment as ParagraphAlignment
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters as ParagraphParameters
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Color
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Size as ParagraphSize
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Weight
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph

import unnamed.CountryButtonState
import unnamed.getCountryName
import unnamed.getFlagResourceId
import unnamed.CountryListItem

/**
 * Entry point of the screen. It lays out the list, a fixed spacer and the button in one column,
 * inside the main view of the interior top navigation. The caller supplies the buttonState and
 * must keep the same instance across recompositions, because the list writes to it and the button
 * reads from it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BeesCountrySelectionScreen(
    context: Context,
    selectedCountry: CountryData? = null,
    showBackButton: Boolean = false,
    buttonState: CountryButtonState,
    countryList: List<CountryData>,
    onCountrySelected: (CountryData) -> Unit = {},
    onFinish: () -> Unit = {},
) {
    // Read once here and used only for the gap between the list and the continue button.
    val dimension80Dp = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.bz_space_20)

    MaterialTheme {
        // Header:
        TopNavigationInterior(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true }
                .testTag("country_screen_title_header"),
            parameters = TopNavigationParameters(
                backIconComponent = Icon(
                    context = context,
                    parameters = IconViewParameters(
                        size = IconSize.LARGE,
                        name = Name.ARROW_LEFT,
                    )
                ).apply {
                    // Keyed on onFinish, so the listener lambda is rebuilt only when a different
                    // callback is passed. Otherwise the same listener is reused on each
                    // recomposition.
                    setOnClickListener(remember(onFinish) { { _: View -> onFinish() } })
                },
                headerText = stringResource(id = com.dranero.android.tapwiser.argentina.R.string.country_selection_title),
                backIcon = showBackButton,
            ),
            views = TopNavigationInteriorViews(
                mainView = {
                    // Card List:
                    Column(
                        Modifier
                            .semantics { testTagsAsResourceId = true }
                            .fillMaxWidth()
                    ) {

                        // Built only on first composition, because remember has no keys; after
                        // that, only markSelectedCountry replaces its value. Example: a list A, B,
                        // C with selectedCountry code B gives flags false, true, false. With no
                        // selectedCountry the safe call yields null, so an item is flagged only if
                        // its own code is null.
                        val countryListItems = remember {
                            mutableStateOf(
                                countryList.map {
                                    CountryListItem(
                                        country = it,
                                        isSelected = selectedCountry?.code == it.code
                                    )
                                }
                            )
                        }

                        // Receives the MutableState itself rather than its value, so taps can
                        // replace the list and the rows recompose from the new value.
                        CountrySelectionList(
                            buttonState = buttonState,
                            listItem = countryListItems,
                        )

                        Spacer(
                            modifier = Modifier
                                .height(dimension80Dp)
                                .fillMaxWidth()
                        )

                        // Placed after the list and spacer, so the button sits below them in the
                        // column.
                        CountrySelectionButton(
                            buttonState = buttonState,
                            onCountrySelected = onCountrySelected
                        )
                    }
                }
            ),
            false
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CountrySelectionList(
    buttonState: CountryButtonState,
    listItem: MutableState<List<CountryListItem>>
) {
    // Card:
    val context = LocalContext.current
    // These sizes come from resource classes of several modules; the names of the locals are used
    // only as labels in the layout below.
    val cardPadding = dimensionResource(id = com.dranero.account.orchestrator.R.dimen.bz_space_10)
    val dimension16Dp = dimensionResource(id = com.dranero.account.orchestrator.R.dimen.bz_radius_4)
    val dimension6Dp = dimensionResource(id = com.dranero.android.orderhistory.R.dimen.size_raw_6_px)
    val dimension20Dp = dimensionResource(id = com.dranero.android.orderhistory.R.dimen.size_raw_20_px)
    val dimension18Dp = dimensionResource(id = com.dranero.android.beesdsm.R.dimen.size_raw_18_px)
    val dimension32Dp = dimensionResource(id = com.dranero.android.orderhistory.R.dimen.size_raw_32_px)

    LazyColumn(
        Modifier
            .padding(top = cardPadding)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("country_screen_list"),
    ) {
        // Rows are generated by index, and each part reads listItem.value[i] again. Reading the
        // state during composition makes a new list assigned by markSelectedCountry redraw the
        // flags and check marks.
        items(listItem.value.size) { i ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { markSelectedCountry(i, buttonState, listItem) }
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(
                            top = dimension16Dp,
                            bottom = dimension6Dp
                        )
                ) {
                    // Icon:
                    Box(
                        modifier = Modifier
                            .padding(start = dimension18Dp)
                            .size(dimension32Dp)
                            .testTag("country_screen_image")
                    ) {
                        // The flag is looked up from the row's country with the current context,
                        // and the result is handed to the image as a string through toString().
                        DSMImage(
                            Modifier
                                .width(dimension32Dp)
                                .height(dimension20Dp)
                                .clip(RoundedCornerShape(dimension18Dp)),
                            ImageParameters(
                                image = listItem.value[i].country.getFlagResourceId(
                                    context
                                ).toString(),
                                aspectRatio = SQUARE,
                                fill = Fill.STRETCH
                            )
                        )
                    }

                    // Title:
                    Box(
                        modifier = Modifier
                            .padding(start = dimension18Dp)
                            .testTag("country_screen_title_${listItem.value[i].country.code}")
                    ) {
                        // The parameters are passed by position: the country's name, basis size,
                        // left alignment, normal weight and primary color, then false for the last
                        // flag.
                        Paragraph(
                            ParagraphParameters(
                                listItem.value[i].country.getCountryName(),
                                ParagraphSize.BASIS,
                                ParagraphAlignment.LEFT,
                                Weight.NORMAL,
                                Color.PRIMARY,
                                false
                            )
                        )
                    }
                }

                // The check mark is drawn in the outer Box rather than in the Row, so
                // align(CenterEnd) pins it to the right edge of the full-width row.
                if (listItem.value[i].isSelected) {

                    // Icon:
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = dimension20Dp)
                            .testTag("country_screen_check_image")
                    ) {
                        // Its color comes from a resource class of another module, unlike the
                        // divider color and the dimensions above.
                        DSMIcon(
                            parameters = IconViewParameters(
                                size = IconSize.LARGE,
                                name = Name.CHECK_2,
                                color = com.dranero.android.beerrecommender.R.color.black
                            )
                        )
                    }
                }
            }

            // Divider:
            CountryScreenItemDivider()
        }
    }
}

// Marks only the item at the given index as selected; a newly selected country enables the button.
private fun markSelectedCountry(
    selectedCountry: Int,
    buttonState: CountryButtonState,
    listItem: MutableState<List<CountryListItem>>
) {
    // A new list is assigned instead of changing the items in place, so the state sees a new value
    // and the list recomposes. Example: flags false, true, false and a tap on index 0 give true,
    // false, false, along with the button writes below.
    listItem.value = listItem.value.mapIndexed() { index, countryListItem ->
        if (selectedCountry == index) {
            // Runs only when the tapped row was not flagged before. Tapping the row that is
            // already checked writes nothing to buttonState and rebuilds the same flags.
            if (!countryListItem.isSelected) {
                // DEFAULT is the state that makes the continue button usable; it starts
                // DISABLED.
                buttonState.buttonState.value = State.DEFAULT
                // The button's onClick reads this value at click time, so the most recently chosen
                // country is the one reported.
                buttonState.selectedCountry.value = countryListItem.country
            }
            // copy keeps the country and changes only the flag, and every other index is cleared
            // below. Since indexes come from the list itself, one row is always flagged after a
            // tap.
            countryListItem.copy(isSelected = true)
        } else {
            countryListItem.copy(isSelected = false)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CountrySelectionButton(
    buttonState: CountryButtonState,
    onCountrySelected: (CountryData) -> Unit = {}
) {
    // Button:
    val buttonPadding = dimensionResource(id = com.dranero.android.tapwiser.argentina.R.dimen.bz_space_6)
    // The horizontal padding insets the full-width button from the screen edges. The test tag is
    // placed on this wrapper, not on the Button.
    Box(
        modifier = Modifier
            .padding(horizontal = buttonPadding)
            .semantics { testTagsAsResourceId = true }
            .testTag("country_screen_continue_button")
    ) {
        // The button takes its state from buttonState.buttonState, DISABLED until a row is first
        // picked.
        Button(
            parameters = ButtonParameters(
                width = ButtonWidth.FULL_WIDTH,
                size = ButtonSize.LARGE,
                text = stringResource(id = com.dranero.android.tapwiser.argentina.R.string.country_selection_button),
                state = buttonState.buttonState.value
            ),
            onClick = { onCountrySelected(buttonState.selectedCountry.value) },
        )
    }
}

/**
 * One divider is drawn after every row, the last one included, because it is emitted inside the
 * items block.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CountryScreenItemDivider() {
    // The semantics modifier turns on testTagsAsResourceId, which exposes the
    // country_screen_divider tag as a resource id.
    DSMDivider(
        modifier = Modifier
            .testTag("country_screen_divider")
            .semantics { testTagsAsResourceId = true },
        parameters = DividerParameters(
            orientation = Orientation.HORIZONTAL,
            color = colorResource(id = com.dranero.account.orchestrator.R.color.bz_color_neutral_30)
        )
    )
}
