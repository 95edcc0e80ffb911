/*
 * Chooses which product card composable to render from an optional experiment variation. It
 * renders either the standard recommender cell or the compact design-system card, each with a
 * distinct test tag. Only the compact path converts the recommender props and actions into the
 * compact card's own types, and it passes props.item into the action conversion.
 */
package com.dranero.android.beerrecommender.ui.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beerrecommender.enums.ProductCardVariation
import com.dranero.android.beerrecommender.extensions.isTreatmentGroup
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderActions
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderCell
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps
import com.dranero.android.beerrecommender.ui.common.toProductCardCompactActions
import com.dranero.android.beerrecommender.ui.common.toProductCardCompactProps
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompact

@Composable
fun ProductCardProvider(
    modifier: Modifier,
    variation: ProductCardVariation?,
    props: HEXARecommenderProps,
    actions: HEXARecommenderActions
) {
    // A missing variation renders the standard cell, exactly like a variation outside the
    // treatment group.
    if (variation == null) {
        HEXARecommenderCell(
            modifier = modifier.testTag("productCardStandard"),
            props = props,
            actions = actions,
        )
    } else if (variation.isTreatmentGroup()) {
        // Reached only when isTreatmentGroup returns true for a non-null variation.
        ProductCardCompact(
            modifier = modifier.testTag("productCardCompact"),
            props = props.toProductCardCompactProps(),
            actions = actions.toProductCardCompactActions(props.item),
        )
    } else {
        HEXARecommenderCell(
            modifier = modifier.testTag("productCardStandard"),
            props = props,
            actions = actions,
        )
    }
}
