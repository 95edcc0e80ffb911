package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.usecases.productcellcontrol.ProductCellControlUseCase
import com.dranero.android.beesdatasource.datasource.shopex.model.toFilters
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import unnamed.FilterSortProps

/**
 * Turns a ProductCellControlUseCase and screen callbacks into the HEXARecommenderActions a product
 * card calls.
 */
class HEXARecommenderActionsMapper {

    /**
     * Every returned lambda captures cardLocation, comboProps and buttonId from this call, so each
     * result is bound to one card location and button.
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

        // In each quantity lambda the use case runs before onItemUpdated, and the props it returns
        // get the test tag. A deals click goes to onShowOffersClicked only when
        // hasMultipleConditionItems is true; a null promotion or flag falls back to
        // onMultipleDealsClicked. With no filterSortProps the truck add passes a null filter list,
        // and a null onShowSimilarProductsClicked makes that click do nothing.
        return HEXARecommenderActions(
            onQuantityIncreased = { quantity, product ->
                val quantityProps = useCase.quantifierPropsOnValueUp(
                    quantity,
                    product,
                    cardLocation,
                    comboProps
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onQuantityDecreased = { quantity, product, isFreeBeerQuantifiers ->
                val quantityProps = useCase.quantifierPropsOnValueDown(
                    quantity = quantity,
                    product = product,
                    cardLocation,
                    comboProps = comboProps,
                    isFreeBeerQuantifiers = isFreeBeerQuantifiers
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onQuantityTypedManually = { quantity, product, isFreeBeer ->
                val quantityProps = useCase.quantifierPropsOnValueTyped(
                    quantity = quantity,
                    product = product,
                    cardLocation = cardLocation,
                    comboProps = comboProps,
                    isFreeBeerQuantifiers = isFreeBeer
                )
                onItemUpdated.invoke(product)
                setTestTagOnAddQuantifierProps(quantityProps, buttonId)
            },
            onAddItemToTruck = { quantity, product ->
                val shopexFilters = filterSortProps?.selectedFacets?.toFilters()
                useCase.addItemToTruck(
                    product = product,
                    selectedFilterList = shopexFilters,
                    cardLocation = cardLocation
                )
                onAddClicked.invoke(product)
            },
            onSimilarProductsClicked = { product ->
                onShowSimilarProductsClicked?.invoke(product.id)
            },
            onDropdownSelectionPicker = { quantity, product ->
                useCase.dropdownPropsOnValueSelected(
                    quantity,
                    product,
                    cardLocation,
                    buttonTextAdd,
                    buttonTextUpdate
                )
            },
            onMultipleDealsClicked = { product ->
                if(product.getItemPromotion?.hasMultipleConditionItems == true)
                    onShowOffersClicked.invoke(product)
                else onMultipleDealsClicked.invoke(product)
            },
            onCreateQuantityProps = { dynamicBundlesEnabled, specialOrder, product ->
                // Special orders get no quantity controls
                if (specialOrder) {
                    null
                } else {
                    val quantityProps = useCase.setupQuantityProps(
                        product = product,
                        buttonTextAdd = buttonTextAdd,
                        buttonTextUpdate = buttonTextUpdate,
                        isFreeTriadEnabled = dynamicBundlesEnabled,
                        comboProps = comboProps
                    )
                    // Only the AddQuantifier variant is tagged; other variants come back
                    // unchanged.
                    setTestTagOnQuantityProps(quantityProps, buttonId)
                }
            }
        )
    }

    /**
     * Mutates and returns the same instance, so any other holder of these props sees the tag too.
     */
    fun setTestTagOnAddQuantifierProps(
        quantityProps: AddQuantifierProps,
        buttonId: Int
    ): AddQuantifierProps =
        quantityProps.apply {
            this.testTagButton = "hexa_algo_add_button"
            this.buttonId = buttonId
        }

    fun setTestTagOnQuantityProps(
        quantityProps: QuantityProps,
        buttonId: Int
    ): QuantityProps =
        when (quantityProps) {
            is QuantityProps.AddQuantifier -> {
                // apply changes the nested addQuantifier in place rather than building a new
                // QuantityProps.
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
