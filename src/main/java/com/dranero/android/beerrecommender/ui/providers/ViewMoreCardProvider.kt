/*
 * Picks a view-more card style from two boolean flags. It renders the compact card or the
 * full-size card, each with a test tag that matches the style. Props and actions are forwarded
 * unchanged to whichever card is chosen.
 */
package com.dranero.android.beerrecommender.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCard
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardActions
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardCompact
import com.dranero.android.beerrecommender.ui.components.compose.viewmorecard.ViewMoreCardProps

@Composable
fun ViewMoreCardProvider(
    modifier: Modifier,
    isDtass: Boolean,
    productCardIsCompact: Boolean,
    props: ViewMoreCardProps,
    actions: ViewMoreCardActions,
) {
    // productCardIsCompact is checked first and yields the compact card, so isDtass matters only
    // when it is false; a DTaaS card gets the compact card too.
    if (productCardIsCompact) {
        // Both compact branches use the same test tag, so a test cannot tell which flag selected
        // the compact card.
        ViewMoreCardCompact(
            modifier = modifier.testTag("VIEW_MORE_CARD_COMPACT"),
            props = props,
            actions = actions,
        )
    } else if (isDtass){
        ViewMoreCardCompact(
            modifier = modifier.testTag("VIEW_MORE_CARD_COMPACT"),
            props = props,
            actions = actions,
        )
    } else {
        // The full-size card is rendered only when both productCardIsCompact and isDtass are
        // false.
        ViewMoreCard(
            modifier = modifier.testTag("VIEW_MORE_CARD"),
            props = props,
            actions = actions,
        )
    }
}
