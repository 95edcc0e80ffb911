/*
 * Builds the callback set a recommender product card calls, binding each card event to a
 * ProductCellControlUseCase call with the card location, combo props, button texts and button id
 * that are passed once to setup. Value up, down and typed events ask the use case for new
 * quantifier props, notify onItemUpdated, then stamp the returned props with a fixed test tag and
 * the button id. The add event turns any selected facets into filters before adding the item. The
 * two tagging helpers change the props they receive and return that same object.
 */
package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import unnamed.FilterSortProps

/**
 * Holds no state, so one instance can build callbacks for any number of cards, and each setup call
 * returns an independent HEXARecommenderActions.
 */
class HEXARecommenderActionsMapper {

    /**
     * Only captures its arguments in closures, so no use case call happens until the card fires an
     * event. If onShowSimilarProductsClicked is passed as null, that event does nothing. The other
     * callbacks default to no-ops.
     */
    fun setup(
        buttonTextAdd: String,
        buttonTextUpdate: String,
        useCase: ProductCellControlUseCase,
        onShowSimilarProductsClicked: ((String) -> Unit)? = {},
        cardLocation: CardLocation,
        onAddClicked: (product: ASItemModel) -> Unit = {},
        comboProps: ComboProps,
        filterSortProps: FilterSortProps? = null,
        buttonId: Int,
        onItemUpdated: (product: ASItemModel) -> Unit = {},
        onMultipleDealsClicked: (product: ASItemModel) -> Unit = {},
        onShowOffersClicked: (product: ASItemModel) -> Unit = {}
    ): HEXARecommenderActions {

        // In each quantity handler the use case runs first and onItemUpdated follows, so a
        // listener sees the product after the use case call. The tagged props are the handler's
        // result.
        return HEXARecommenderActions(
            onValueUp = { quantity, product ->
                val quantityProps = useCase.quantifierPropsOnValueUp(
                    quantity,
                    product,
                    cardLocation,
                    comboProps
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onValueDown = { quantity, product, isFreeBeerQuantifiers ->
                val quantityProps = useCase.quantifierPropsOnValueDown(
                    currentValue = quantity,
                    item = product,
                    cardLocation = cardLocation,
                    comboProps = comboProps,
                    productCardIsCompact = isFreeBeerQuantifiers
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onValueTyped = { quantity, product, isFreeBeer ->
                val quantityProps = useCase.quantifierPropsOnValueTyped(
                    newValue = quantity,
                    item = product,
                    cardLocation = cardLocation,
                    comboProps = comboProps,
                    productCardIsCompact = isFreeBeer
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onAddButtonClicked = { _, product ->
                val shopexFilters = filterSortProps?.selectedFacets?.toFilters()
                useCase.addItemToTruck(
                    asItemModel = product,
                    filters = shopexFilters,
                    cardLocation = cardLocation
                )
                onAddClicked.invoke(product)
            },
            onShowSimilarProductsClicked = { product ->
                onShowSimilarProductsClicked?.invoke(product.id)
            },
            onDropdownItemClicked = { quantity, product ->
                useCase.dropdownPropsOnValueSelected(
                    quantity,
                    product,
                    cardLocation,
                    buttonTextAdd,
                    buttonTextUpdate
                )
            },
            showMoreClicked = { product ->
                if (product.getItemPromotion?.hasMultipleConditionItems == true)
                    onShowOffersClicked.invoke(product)
                else onMultipleDealsClicked.invoke(product)
            },
            setupQuantityProps = { showAddQuantifierControls, isDTaaS, product ->
                // DTaaS items get no quantity controls
                if (isDTaaS) {
                    // Returning null here skips the use case entirely, so a DTaaS card never gets
                    // quantity props.
                    null
                } else {
                    // The use case may return null; the safe call then skips tagging, and the
                    // handler yields null.
                    useCase.setupQuantityProps(
                        item = product,
                        buttonTextAdd = buttonTextAdd,
                        buttonTextUpdate = buttonTextUpdate,
                        showAddQuantifierControls = showAddQuantifierControls,
                        comboProps = comboProps
                    )?.let {
                        // Tagging happens here, so every non-null props from setup carries the
                        // button id, just as the value handlers' props do.
                        setTestTagOnQuantityProps(it, buttonId)
                    }
                }
            }
        )
    }

    /**
     * apply changes the given props in place and returns the same instance, so any earlier holder
     * of that object also sees the new test tag and button id.
     */
    fun setTestTagOnAddQuantifierProps(
        quantityProps: AddQuantifierProps,
        buttonId: Int
    ): AddQuantifierProps =
        quantityProps.apply {
            this.testTagButton = "hexa_algo_add_button"
            this.buttonId = buttonId
        }

    /**
     * Only the AddQuantifier variant holds an addQuantifier to tag. Every other QuantityProps
     * variant is returned as it came in.
     */
    fun setTestTagOnQuantityProps(
        quantityProps: QuantityProps,
        buttonId: Int
    ): QuantityProps =
        when (quantityProps) {
            is QuantityProps.AddQuantifier -> {
                // The outer apply returns quantityProps itself, with only its nested addQuantifier
                // changed.
                quantityProps.apply {
                    addQuantifier.apply {
                        this.testTagButton = "hexa_algo_add_button"
                        this.buttonId = buttonId
                    }
                }
            }
            else -> quantityProps
        }
}
