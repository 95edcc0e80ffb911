/*
 * Draws a store-front header: a row holding a back arrow, the store's partner icon, and the
 * store's name over a fixed description line, followed by a large search field. The composable
 * keeps no state of its own. Data comes from the nullable `store`, and user actions go out through
 * two callbacks: `backOnClick` for the arrow and `openSearch` for the search field. Each piece
 * sits inside a tagged container so UI tests can find it.
 */
package com.dranero.android.beeshome.features.home.presentation.store

import com.dranero.android.beeshome.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIcon
import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIconActions
import com.dranero.android.beesdsm.beescustomerdsm.components.partnericon.PartnerIconProps
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.beesdsm.components.hexadsm.icon.compose.Icon
import com.dranero.android.beesdsm.components.hexadsm.search.SizeSearch
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose.Heading
import com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.compose.Paragraph
import com.dranero.android.beeshome.features.searchcomponent.presentation.SearchComponent


/**
 * The opt-in is needed because `testTagsAsResourceId`, set in the semantics blocks below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoreFrontHomeHeader(
    modifier: Modifier = Modifier,
    store: Store?,
    backOnClick: () -> Unit,
    openSearch: () -> Unit,
) {
    // Only this outer column gets the caller's `modifier`; every child starts from a fresh
    // `Modifier`, so caller padding or size never reaches the inner pieces.
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("STORE_FRONT_HEADER")
        ) {
            Box(
                modifier = Modifier
                    .semantics {
                        // This exposes the tags inside this box as Android resource ids, so tools
                        // such as UI Automator can find them and not only Compose test rules.
                        testTagsAsResourceId = true
                    }
                    .testTag("STORE_FRONT_BACK_ICON")
            ) {
                // The click is set on the icon itself, so the tappable area is the large icon's
                // size rather than the whole box.
                Icon(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT,
                    modifier = Modifier.clickable(
                        onClick = { backOnClick() },
                    )
                )
            }
            Box(
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("STORE_FRONT_PARTNER_ICON")
            ) {
                // With a null store, or a store without a thumbnail, the URL becomes an empty
                // string and the placeholder drawable is passed alongside it. For example, a null
                // `store` passes "" plus `partner_icon_placeholder`.
                PartnerIcon(
                    props = PartnerIconProps(
                        store?.thumbnailUrl.orEmpty(),
                        R.drawable.partner_icon_placeholder,
                        dimensionResource(R.dimen.partner_icon_size),
                    ),
                    actions = PartnerIconActions {},
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.partner_icon_size),
                            horizontal = dimensionResource(R.dimen.header_spacing),
                        )
                        .size(dimensionResource(R.dimen.partner_icon_container_size))
                        .testTag("STORE_FRONT_PARTNER_ICON_INTERNAL")
                )
            }
            // `fillMaxHeight` stretches this column to the row's height, and `Arrangement.Center`
            // then centers the name and description vertically beside the icons.
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxHeight()
                    .testTag("STORE_FRONT_ACCOUNT")
            ) {
                Box(
                    modifier = Modifier
                        .testTag("STORE_FRONT_ACCOUNT_NAME")
                ) {
                    // A null store or null `displayName` yields an empty heading rather than a
                    // crash, so the header still lays out before store data arrives.
                    Heading(
                        parameters = com.dranero.android.beesdsm.components.hexadsm.typography.heading.Parameters(
                            text = store?.displayName.orEmpty(),
                            size = com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size.H3
                        ),
                        modifier = Modifier
                    )
                }
                Box(
                    modifier = Modifier
                        .testTag("STORE_FRONT_ACCOUNT_DESC")
                ) {
                    // The description comes from a string resource and does not change with the
                    // store.
                    Paragraph(
                        parameters = com.dranero.android.beesdsm.components.hexadsm.typography.paragraph.Parameters(
                            text = stringResource(R.string.store_front_account_description)
                        ),
                        modifier = Modifier
                    )
                }
            }
        }

        // The arguments are positional: the top-spacing modifier, the hint text, the large size,
        // and then `openSearch`, which is passed through unchanged as the search field's action.
        SearchComponent(
            Modifier.padding(
                top = dimensionResource(R.dimen.header_spacing)
            ),
            stringResource(R.string.search_hint),
            SizeSearch.LARGE,
            openSearch
        )
    }
}
