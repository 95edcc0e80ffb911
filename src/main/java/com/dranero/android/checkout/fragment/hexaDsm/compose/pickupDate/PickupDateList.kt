/*
 * Renders the pickup date selection screen in Compose, choosing between an error view, a loading
 * spinner and a list of selectable pickup dates from the subtype of the view state's pickup
 * resource. Data flows one way: the view state supplies months, dates, location and button state,
 * and user actions go back out only through the callbacks passed in. Each date becomes an
 * OptionItem whose content is a row with the pickup type, the formatted date, the business hours
 * and a free label. Selection is not held here: each option's selected flag is read from
 * PickupDate.selected, so the list changes only when the caller sends a new state.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.pickupDate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdatasource.datasource.checkout.model.Location
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.DSMIcon
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionItem
import com.dranero.android.beesdsm.components.hexadsm.optionselect.OptionSelectParameters
import com.dranero.android.beesdsm.components.hexadsm.optionselect.compose.OptionSelect
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.DSMHeading
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Parameters
import com.dranero.android.cartcheckout.commons.utilities.compose.TextStyles
import com.dranero.android.checkout.R
import com.dranero.android.checkout.customview.hexaDsm.composables.CheckoutSecondaryToolbar
import com.dranero.android.checkout.customview.hexaDsm.composables.PrimaryFloatingButton
import com.dranero.android.checkout.entity.pickup.PickupMonth
import com.dranero.android.checkout.entity.pickup.PickupResource
import com.dranero.android.checkout.viewmodel.PickupDateViewModel
import com.dranero.android.beesdatasource.datasource.checkout.model.BusinessHour
import unnamed.formatBusinessHours
import unnamed.LocaleHolder
import unnamed.formatLocationAddress
import unnamed.formatPickupDate
import unnamed.formatPickupDateTime
import java.util.Locale
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

/**
 * Screen entry point that places the content inside the secondary toolbar with the pickup date
 * title. Its back button only forwards to backButtonAction, and the other three callbacks are
 * passed down unchanged.
 */
@Composable
internal fun PickupDateList(
    state: PickupDateViewModel.ViewState,
    onPickupDateSelected: (PickupDate) -> Unit,
    finishAction: () -> Unit,
    errorButtonClickListener: () -> Unit,
    backButtonAction: () -> Unit
) {
    CheckoutSecondaryToolbar(
        headerText = stringResource(id = R.string.pickup_date_title),
        mainView = {
            PickupDateListContent(
                state = state,
                onPickupDateSelected = onPickupDateSelected,
                finishAction = finishAction,
                errorButtonClickListener = errorButtonClickListener
            )
        },
        backButtonClickListener = { backButtonAction() }
    )
}

/**
 * The opt-in is needed for testTagsAsResourceId on the success container below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PickupDateListContent(
    state: PickupDateViewModel.ViewState,
    onPickupDateSelected: (PickupDate) -> Unit,
    finishAction: () -> Unit,
    errorButtonClickListener: () -> Unit,
) {
    // Each of the three blocks below is tied to one PickupResource subtype, so only one of them
    // targets visible at a time. When the state changes, the old block slides out upward by its
    // full height and the new one slides in from above. Both can be drawn while the animation
    // runs.
    AnimatedVisibility(
        visible = state.pickupState is PickupResource.Error,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        ErrorScreen(
            errorButtonClickListener = errorButtonClickListener
        )
    }

    AnimatedVisibility(
        visible = state.pickupState is PickupResource.Loading,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        CircularProgressIndicator()
    }

    // Only the Success state shows the month list and the select button, so state.pickupDateList
    // and state.location are only read on screen in this state.
    AnimatedVisibility(
        visible = state.pickupState is PickupResource.Success,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // BottomCenter alignment pins the later-drawn floating button to the bottom, over the
        // full-size list. testTagsAsResourceId exposes the test tags in this subtree as resource
        // ids for UI automation tools.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.beigeSurface))
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.BottomCenter,
        ) {
            PickupMonthList(
                monthList = state.pickupDateList,
                location = state.location,
                onPickupDateSelected = onPickupDateSelected
            )
            // Whether the select button can be used comes entirely from state.buttonState. A click
            // only calls finishAction and passes no date, so the chosen date must already be
            // tracked by the caller.
            PrimaryFloatingButton(
                modifier = Modifier
                    .testTag("select_button")
                    .padding(bottom = dimensionResource(id = R.dimen.spacing_xlarge)),
                buttonText = stringResource(id = R.string.select_button),
                buttonClickListener = { finishAction() },
                buttonId = R.id.select_button,
                state = state.buttonState
            )
        }
    }
}

@Composable
internal fun PickupMonthList(
    monthList: List<PickupMonth>,
    location: Location?,
    onPickupDateSelected: (PickupDate) -> Unit,
    modifier: Modifier = Modifier,
    ) {
    // Each lazy item holds one month header and its whole group of date options. A single trailing
    // item for the location is added after all months.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(top = dimensionResource(id = R.dimen.spacing_small))
            .testTag("lazyColumn"),
    ) {
        // No key is given, so items are identified by position. A list of zero months renders
        // nothing but the optional location item.
        items(monthList) { pickupMonth ->
            Text(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.spacing_large))
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_large))
                    .testTag("text_month"),
                text = pickupMonth.month,
                color = colorResource(id = R.color.black),
                style = TextStyles.bodyBold(),
            )
            ListOfPickupDates(
                listOfDates = pickupMonth.listOfDates,
                onPickupDateSelected = onPickupDateSelected,
            )
        }
        // When location is null the location item is left out, so the list ends after the last
        // month.
        location?.let {
            item {
                LocationText(location = it)
            }
        }
    }
}

@Composable
private fun ListOfPickupDates(
    listOfDates: List<PickupDate>,
    onPickupDateSelected: (PickupDate) -> Unit,
    ) {
    // Rebuilt on every recomposition from the current dates, so each option's selected flag always
    // mirrors the latest state.
    val optionSelectParameters = OptionSelectParameters(
        items = listOfDates.optionItems()
    )

    OptionSelect(
        Modifier.padding(bottom = dimensionResource(id = R.dimen.spacing_large)),
        Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_large))
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_large)),
        parameters = optionSelectParameters,
        onItemClicked = { index -> onPickupDateSelected(listOfDates[index]) }
    )
}

@Composable
private fun LocationText(
    location: Location
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_large))
            .padding(bottom = dimensionResource(id = R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DSMHeading(
            modifier = Modifier.testTag("headerLocation"),
            parameters = Parameters(
                text = stringResource(id = R.string.location_title),
                size = Size.H5
            )
        )

        Row(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_small))
        ) {
            DSMIcon(
                parameters = IconParameters(
                    name = Name.MAP_PIN,
                    size = IconSize.LARGE
                ),
                modifier = Modifier.testTag("iconPin"),
            )
            Text(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_small))
                    .testTag("selectedLocation"),
                text = location.formatLocationAddress(stringResource(id = R.string.location_place)),
                style = TextStyles.bodyRegular()
            )
        }
    }
}

@Composable
private fun PickupItemLayout(
    date: PickupDate,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the left column (type, date, hours) to the start edge and the free
        // label to the end edge of the full-width row.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                PickupTypeComponent()
                DSMHeading(
                    modifier = Modifier.testTag("text_day_of_month"),
                    parameters = Parameters(
                        text = date.formatPickupDate(
                            stringResource(id = R.string.pickup_date_format_day),
                            stringResource(id = R.string.pickup_date_format_month)
                        ).replace(".", ""),
                        size = Size.H5,
                        fontResId = R.font.work_sans_regular
                    )
                )
                TimeStampComponent(date = date)
            }
            // Every date row shows the free label; nothing in PickupDate changes this.
            FreeComponent(modifier = Modifier.testTag("pickupDateFree"))
        }
    }
}

@Composable
private fun PickupTypeComponent() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        DSMIcon(
            parameters = IconParameters(
                name = Name.LOCATION_2,
                size = IconSize.TINY
            ),
            modifier = Modifier.testTag("pickupDateImgViewItem"),
        )
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacing_xs))
                .testTag("pickupDateTitle"),
            text = stringResource(id = R.string.pickup_date_option_title),
            style = TextStyles.caption(),
        )
    }
}

@Composable
private fun TimeStampComponent(date: PickupDate) {
    Text(
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_xs))
            .testTag("pickupDate"),
        text = date.formatBusinessHours(stringResource(id = R.string.pickup_hour_format)),
        color = colorResource(id = R.color.black),
        style = TextStyles.bodyRegular()
    )
}

/**
 * Every option is always enabled. Only isSelected varies, and it comes from the date itself. The
 * content lambda captures its own date, so each row draws the date it was built from.
 */
@Composable
private fun List<PickupDate>.optionItems(): List<OptionItem> {
    return this.map { date ->
        OptionItem(
            isEnabled = true,
            isSelected = date.selected,
            content = { PickupItemLayout(date = date) }
        )
    }
}

@Composable
private fun ErrorScreen(errorButtonClickListener: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.error_image),
            contentDescription = "",
            modifier = Modifier.testTag("imageView")
        )

        Text(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.spacing_small))
                .testTag("something_went_wrong"),
            text = stringResource(id = R.string.error_title),
            style = TextStyles.bodyRegular(),
            color = colorResource(id = R.color.black)
        )

        // No state argument is passed here, so the retry button uses PrimaryFloatingButton's
        // default state. A click only forwards to errorButtonClickListener, and any reload is left
        // to the caller.
        PrimaryFloatingButton(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.spacing_xlarge))
                .testTag("reloadButton"),
            buttonText = stringResource(id = R.string.retry_action),
            buttonClickListener = { errorButtonClickListener() },
            buttonId = R.id.reload_button
        )
    }
}

@Composable
private fun FreeComponent(modifier: Modifier = Modifier){
    Text(
        modifier = modifier,
        text = stringResource(id = R.string.free_option_title),
        style = TextStyles.bodyBold(),
        color = colorResource(id = R.color.primary)
    )
}

@Preview
@Composable
private fun Preview() {
    // This runs as part of composition, so it is called again on every recomposition of the
    // preview, before the sample state is built and before the formatting calls inside the
    // content.
    LocaleHolder.setLocale(Locale.US)
    val pickupResource = PickupResource.Success
    // Sample data with one month holding one date and a set of business hours, enough to draw one
    // option row.
    val pickupMonth = listOf(PickupMonth("Julho", listOf(PickupDate("2026-07-07", BusinessHour("TUESDAY", "09:00", "17:00")))))
    val location = Location(streetAddress = "Example Road", number = "100", city = "Example City", state = "EX")

    // The content is previewed without the toolbar and with no-op callbacks. Because the state is
    // Success, only the list block with the location and the select button is visible.
    PickupDateListContent(
        state = PickupDateViewModel.ViewState(
            pickupState = pickupResource,
            pickupDateList = pickupMonth,
            location = location
        ),
        onPickupDateSelected = {},
        finishAction = {},
        errorButtonClickListener = {}
    )
}
