/*
 * Stacks an optional progress counter above an optional discount card in a full-width column,
 * spaced by bz_space_4. Each child is drawn only when its props are non-null, so with both null
 * the column is empty. The column and each child get a test tag that idForTests then exposes. The
 * default container styling is added only when style.applyContainerStyle is true.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard.CrossDiscountCardActions
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard.CrossDiscountCardComponent as crossDiscountCardComponent
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounter
import com.dranero.android.browsecommons.compose.extensions.applyDefaults as containerStyle
import com.dranero.android.browsecommons.compose.extensions.idForTests as exposeTestTag
import unnamed.CrossDiscountProps
import unnamed.CrossDiscountStyle

@Composable
fun CrossDiscountComponent(
    modifier: Modifier = Modifier,
    props: CrossDiscountProps,
    actions: CrossDiscountCardActions = CrossDiscountCardActions(),
    style: CrossDiscountStyle = CrossDiscountStyle(),
) {
    Column(
        modifier = modifier
            .testTag("cross_discount")
            .exposeTestTag()
            .fillMaxWidth()
            .then(if (style.applyContainerStyle) Modifier.containerStyle() else Modifier),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_4)),
    ) {
        // Reading the property into a local val lets the null check smart-cast it for the call
        // below.
        val progressCounterProps = props.progressProps
        if (progressCounterProps != null) {
            ProgressCounter(progressCounterProps, Modifier.testTag("cross_discount_progress_bar_count").exposeTestTag())
        }
        val crossDiscountCardProps = props.crossDiscountCardProps
        if (crossDiscountCardProps != null) {
            // The actions reach only the card, because the progress counter takes none.
            crossDiscountCardComponent(Modifier.testTag("cross_discount_card").exposeTestTag(), crossDiscountCardProps, actions)
        }
    }
}
