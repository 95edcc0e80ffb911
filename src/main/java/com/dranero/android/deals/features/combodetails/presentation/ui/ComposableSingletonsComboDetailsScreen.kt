/*
 * Holds two composable lambdas for the combo details screen, each created once and kept in a
 * mutable field. scrollContent builds a vertical scroll layout and hands it itemContent, which
 * draws one ComboItemUiModel as a padded ItemDetailsComponent. Both lambdas emit trace events only
 * while tracing is in progress.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import unnamed.DimensionResources
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.dranero.android.browsecommons.compose.core.VerticalScrollLayout
import com.dranero.android.browsecommons.compose.itemsdetailslistcomponent.itemDetailsComponent.ItemDetailsComponent
import unnamed.ComboItemUiModel
import unnamed.ComposableLambdas
import com.dranero.android.deals.R

public object ComposableSingletonsComboDetailsScreen {
    /**
     * Renders a single combo item: p0 is the item, p1 the composer and p2 the incoming change
     * flags.
     */
    public var itemContent: Function3<ComboItemUiModel, Composer, Int, Unit> = ComposableLambdas.create(
        1266270602,
        false,
        { p0: ComboItemUiModel, p1: Composer, p2: Int ->
            var p2: Int = p2
            // Record whether the item changed since the last composition
            if ((p2 and 0xE) == 0) {
                // If the caller left the item bits (mask 0xE) empty, p2 gets 4 when the composer
                // reports that p0 changed, otherwise 2.
                p2 = p2 or (if (p1.changed(p0)) 4 else 2)
            }
            // The body is skipped only when the masked flags equal 18 and the composer is
            // skipping. For example, an incoming p2 of 16 with an unchanged item becomes 18, and
            // 18 and 0x5B is 18, so the earlier output is kept.
            if ((p2 and 0x5B) == 18 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1266270602,
                        p2,
                        -1,
                        "com.dranero.android.deals.features.combodetails.presentation.ui.ComposableSingletons\$ComboDetailsScreenKt.lambda-1.<anonymous> (ComboDetailsScreen.kt:267)"
                    )
                }
                // Pads the item horizontally by the medium spacing dimension. The item bits of p2
                // are shifted left by 3 into the 0x70 slot, so p2 = 4 becomes 32, and the result
                // is combined with the model's stability shifted the same way.
                ItemDetailsComponent(
                    Modifier.padding(
                        horizontal = DimensionResources.dimension(com.dranero.android.beesdsm.R.dimen.size_space_medium, p1, 0)
                    ),
                    p0,
                    null,
                    p1,
                    (ComboItemUiModel.stability shl 3) or ((p2 shl 3) and 0x70),
                    4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    )
    /**
     * Wraps the screen's list body. It has no skip check, so every call composes the scroll
     * layout.
     */
    public var scrollContent: Function3<Any?, Composer, Int, Unit> = ComposableLambdas.create(
        -1409692450,
        false,
        { p0: Any?, p1: Composer, p2: Int ->
            if (isTraceInProgress()) {
                traceEventStart(
                    -1409692450,
                    p2,
                    -1,
                    "com.dranero.android.deals.features.combodetails.presentation.ui.ComposableSingletons\$ComboDetailsScreenKt.lambda-2.<anonymous> (ComboDetailsScreen.kt:266)"
                )
            }
            // Hands the shared itemContent lambda to the layout as its item renderer, with p0
            // passed through unchanged.
            VerticalScrollLayout(p0, ComposableSingletonsComboDetailsScreen.itemContent, p1, 56)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    )
}
