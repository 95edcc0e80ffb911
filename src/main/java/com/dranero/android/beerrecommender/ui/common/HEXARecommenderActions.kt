/*
 * Bundles the callbacks a recommender item view calls for quantity steps, typed or changed values,
 * add clicks, similar products, show more, dropdown picks and quantity setup into one value. Each
 * callback except the dropdown one has a default that does nothing or returns empty
 * AddQuantifierProps or null, so callers override only the handlers they need.
 */
package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import unnamed.StabilityHolder

/**
 * Being a data class, equality compares the lambda fields by reference, so two instances built
 * with freshly created lambdas are unequal. The dropdown handler is nullable itself, so callers
 * can tell a missing handler apart from one that returns null props.
 */
data class HEXARecommenderActions(
    val onValueUp: (Int, ASItemModel) -> AddQuantifierProps = { _, _ -> AddQuantifierProps() },
    val onValueDown: (Int, ASItemModel, Boolean) -> AddQuantifierProps = { _, _, _ -> AddQuantifierProps() },
    val onValueTyped: (Int, ASItemModel, Boolean) -> AddQuantifierProps = { _, _, _ -> AddQuantifierProps() },
    val onValueChanged: (Int, ASItemModel) -> AddQuantifierProps = { _, _ -> AddQuantifierProps() },
    val onAddButtonClicked: (Int, ASItemModel) -> Unit = { _, _ -> },
    val onShowSimilarProductsClicked: (ASItemModel) -> Unit = {},
    val onDropdownItemClicked: ((Int, ASItemModel) -> DropdownIncrementPickerProps?)? = null,
    val showMoreClicked: (ASItemModel) -> Unit = {},
    val setupQuantityProps: (Boolean, Boolean, ASItemModel) -> QuantityProps? = { _, _, _ -> null }
) : StabilityHolder()
