/*
 * Shows a store front top bar that slides in and out from the top as showToolbar changes. The bar
 * holds a back arrow, the store's partner icon and a search field. The caller owns all state: it
 * decides visibility and receives the three click callbacks, while the bar keeps nothing itself.
 * Each part carries a test tag so UI tests can find it.
 */
package com.dranero.android.beeshome.features.home.presentation.store

import com.dranero.android.beeshome.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.dranero.android.beeshome.features.searchcomponent.presentation.SearchComponent


/**
 * The opt-in is needed because testTagsAsResourceId, set on both icon boxes, is experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoreFrontHomeAnimatedToolbar(
    showToolbar: Boolean,
    store: Store?,
    backOnClick: () -> Unit,
    storeOnClick: () -> Unit,
    openSearch: () -> Unit,
) {
    // Enter and exit both anchor at Alignment.Top, so the bar grows downward from its top edge and
    // collapses back up into it. Tween() uses its default duration for both directions.
    AnimatedVisibility(
        visible = showToolbar,
        enter = expandVertically(animationSpec = tween(), expandFrom = Alignment.Top),
        exit = shrinkVertically(animationSpec = tween(), shrinkTowards = Alignment.Top),
    ) {
        // A transparent background lets the screen behind show through the bar. The horizontal
        // padding comes from the same dimension resource that spaces the partner icon.
        TopAppBar(
            modifier = Modifier.testTag("STORE_FRONT_ANIMATED_TOOLBAR"),
            backgroundColor = Color.Transparent,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.horizontal_spacing)
            ),
        ) {
            Box(
                modifier = Modifier
                    .semantics {
                        // This exposes the test tags below as resource ids, so UiAutomator-based
                        // tests can also locate the element.
                        testTagsAsResourceId = true
                    }.testTag("STORE_FRONT_ANIMATED_BACK_ICON")
            ) {
                Icon(
                    size = Size.LARGE,
                    name = Name.ARROW_LEFT,
                    modifier = Modifier
                        .clickable {
                            // Only the icon itself is clickable, so the tap target is the icon's
                            // own size rather than the whole box.
                            backOnClick()
                        }
                )
            }
            Box(
                modifier = Modifier
                    .semantics {
                        testTagsAsResourceId = true
                    }
                    .testTag("STORE_FRONT_ANIMATED_PARTNER_ICON")
            ) {
                // A null store or a null thumbnailUrl becomes an empty image string through
                // orEmpty. The icon is still composed and still forwards taps to storeOnClick.
                PartnerIcon(
                    props = PartnerIconProps(
                        image = store?.thumbnailUrl.orEmpty(),
                    ),
                    actions = PartnerIconActions(onPartnerClick = {
                        storeOnClick()
                    }),
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.horizontal_spacing)
                        )
                        .size(dimensionResource(id = R.dimen.partner_icon_size))
                )
            }
            // The openSearch callback is passed through unchanged, so SearchComponent decides when
            // it fires.
            SearchComponent(
                placeHolder = stringResource(R.string.search_hint),
                searchSize = SizeSearch.SMALL,
                openSearch = openSearch
            )
        }
    }
}
