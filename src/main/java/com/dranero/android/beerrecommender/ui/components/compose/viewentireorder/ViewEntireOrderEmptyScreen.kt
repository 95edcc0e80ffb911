/*
 * Renders the empty state of the entire-order view as a page-level design-system empty state, with
 * a header, a description, an image slot and one primary button. The header and description come
 * from string resources. The button label comes from props, and its click goes to
 * actions.onButtonClick, so the caller controls both. Test tags mark the page, the image slot and
 * the button for UI tests.
 */
package com.dranero.android.beerrecommender.ui.components.compose.viewentireorder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Description
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Header
import com.dranero.android.beesdsm.components.hexadsm.emptystate.PageParameters
import com.dranero.android.beesdsm.components.hexadsm.emptystate.Type
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel

/**
 * The caller's modifier comes first, and the width fill, padding and page test tag are chained
 * after it.
 */
@Composable
fun ViewEntireOrderEmptyScreen(
    modifier: Modifier = Modifier,
    props: ViewEntireOrderEmptyScreenProps,
    actions: ViewEntireOrderEmptyScreenActions,
) {
    // Padding is bz_space_4 on the start and end and bz_space_2 on top, with none at the bottom;
    // the CUSTOM type goes with the image lambda passed below.
    EmptyStatePageLevel(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.bz_space_4),
                top = dimensionResource(id = R.dimen.bz_space_2),
                end = dimensionResource(id = R.dimen.bz_space_4)
            )
            .testTag(ViewEntireOrderTestTags.VEO_EMPTY_PAGE),
        parameters = PageParameters(
            type = Type.CUSTOM,
            description = Description.ON,
            header = Header.ON,
            textHeader = stringResource(id = R.string.beer_recommender_view_entire_order_empty_screen_header),
            textDescription = stringResource(id = R.string.beer_recommender_view_entire_order_empty_screen_description),
        ),
        {
            // The image slot is an empty Box with no content of its own, so it draws nothing and
            // only carries a test tag that tests can find.
            Box(modifier = Modifier.testTag(ViewEntireOrderTestTags.VEO_EMPTY_PAGE_IMAGE))
        },
        firstAction = {
            Button(
                parameters = Parameters(
                    variant = ButtonVariant.PRIMARY,
                    text = props.buttonLabel
                ),
                onClick = {
                    actions.onButtonClick()
                },
                modifier = Modifier.testTag(ViewEntireOrderTestTags.VEO_EMPTY_PAGE_BUTTON)
            )
        },
    )
}
