/*
 * Wraps one combo in an elevated design-system card with 4-radius corners and no border, and fills
 * it with RedeemContent. The card's own content padding is zero, so the only inset around the
 * content is the regular spacing applied on RedeemContent's modifier. The carousel-level inputs
 * are bundled into RedeemContentProperties and onEvent is handed through unchanged, so this
 * composable keeps no state of its own.
 */
package com.dranero.android.rewards.ui.redeem.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.dranero.android.beesdsm.components.hexadsm.card.compose.GenericCard
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Border
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.CornerRadius
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.Elevation
import com.dranero.android.beesdsm.components.hexadsm.card.compose.auxiliary.ParametersCompose
import com.dranero.android.rewards.base.extensions.testTag
import com.dranero.android.rewards.data.domain.model.CombosVO
import unnamed.ChangeVariantFromCombosVOUseCase
import androidx.compose.ui.unit.Dp
import unnamed.RedeemContentProperties
import unnamed.Spacing
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API; pageIndex
 * falls back to 0 when the caller does not supply one.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RedeemCardCarousel(
    modifier: Modifier = Modifier,
    combosVO: CombosVO,
    lineLimit: Int,
    isRedeemMultiplePackagesEnabled: Boolean,
    pageIndex: Int = 0,
    changeVariantFromCombosVOUseCase: ChangeVariantFromCombosVOUseCase,
    onEvent: (RedeemCartAction) -> Unit
) {
    // Setting testTagsAsResourceId on the card lets the test tags in its subtree be read as
    // resource ids by UI automation tools. RedeemContentProperties is built positionally, so the
    // four arguments below must follow its declaration order; lineLimit and pageIndex are both
    // Int, so swapping those two would still compile.
    GenericCard(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("redeem_card_carousel_dsm_card"),
        parameters = ParametersCompose(
            cornerRadius = CornerRadius.RADIUS_4,
            border = Border.NONE,
            elevation = Elevation.ELEVATION_2
        ),
        contentPadding = PaddingValues(all = Dp(0f)),
        content = {
            RedeemContent(
                modifier = Modifier
                    .padding(dimensionResource(id = Spacing.regular))
                    .fillMaxSize()
                    .testTag("redeem_card_carousel_content"),
                combosVO = combosVO,
                properties = RedeemContentProperties(
                    lineLimit,
                    isRedeemMultiplePackagesEnabled,
                    pageIndex,
                    changeVariantFromCombosVOUseCase
                ),
                onEvent = onEvent
            )
        }
    )
}
