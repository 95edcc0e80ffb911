/*
 * Builds the quantity controls for a recommended product card, handles the user's quantity edits
 * and sends the result to the cart. setupQuantityProps picks either a dropdown picker or a
 * plus/minus add-quantifier for the item. Building either control also logs analytics events when
 * the item's quantity is above its allowed maximum. The value handlers write the new quantity onto
 * the passed ASItemModel, log the interaction and rebuild the control from the new value.
 * addItemToTruck later sends that quantity to the cart on its own coroutine and, on success,
 * updates the item's addedToCart and cartQuantity fields.
 */
package com.dranero.android.beerrecommender.usecases.productcellcontrol

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.AlertDetails
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.enums.MethodType
import com.dranero.android.beerrecommender.extensions.getMaxValue
import com.dranero.android.beerrecommender.extensions.getItemToAddToCart
import com.dranero.android.beerrecommender.extensions.getPostOffPrice
import com.dranero.android.beerrecommender.extensions.hasMessage
import com.dranero.android.beerrecommender.extensions.isComboDailyLimitType
import com.dranero.android.beerrecommender.extensions.showDropdownComponent
import com.dranero.android.beerrecommender.ui.common.ComboProps
import com.dranero.android.beerrecommender.usecases.addquantity.ASAddQuantityUseCase
import com.dranero.android.beerrecommender.usecases.addquantity.GetDropdownPropsUseCase
import com.dranero.android.beerrecommender.usecases.challengeaccepted.ChallengeAcceptedUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker.DropdownIncrementPickerProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.DispatcherProvider

/**
 * Holds only injected collaborators and keeps no state between calls; every quantity and cart flag
 * lives on the ASItemModel instance the caller passes in, which the methods below mutate in place.
 */
class ProductCellControlUseCase(
    private val analyticsHandler: AnalyticsHandler,
    private val quantityUseCase: ASAddQuantityUseCase,
    private val getDropdownPropsUseCase: GetDropdownPropsUseCase,
    private val cartAlgoSellingService: CartAlgoSellingService,
    private val challengeAcceptedUseCase: ChallengeAcceptedUseCase,
    private val logger: RecommenderLogger
) {

    /**
     * Always builds the dropdown with CardLocation.CAROUSEL, whatever screen the card is on, so
     * both the initial analytics events and the props use that location.
     */
    private fun getDropDown(
        item: ASItemModel,
        buttonTextAdd: String,
        buttonTextUpdate: String
    ): QuantityProps.Dropdown =
        QuantityProps.Dropdown(
            initDropdownProps(item, CardLocation.CAROUSEL, buttonTextAdd, buttonTextUpdate)
        )

    private fun initDropdownProps(
        item: ASItemModel,
        cardLocation: CardLocation,
        buttonTextAdd: String,
        buttonTextUpdate: String
    ): DropdownIncrementPickerProps {
        // Runs on every build of the control, so rebuilding a card whose quantity is still over
        // the maximum logs the events again.
        trackInitialEvents(
            item,
            cardLocation
        )

        // Missing cart quantity falls back to 0, and a missing multiplier or box size falls back
        // to 0f. The upper bound is whatever getMaxValue returns when given the cap of 9999.
        return getDropdownPropsUseCase(
            GetDropdownPropsUseCase.Props(
                inputQuantity = item.currentQuantity,
                cartQuantity = item.cartQuantity ?: 0,
                minQuantity = 0,
                maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
                increment = item.quantityMultiplier ?: 0f,
                boxSize = item.maxOrderQuantity ?: 0f,
                buttonTextAdd = buttonTextAdd,
                buttonTextUpdate = buttonTextUpdate

            )
        )
    }
    /**
     * Like getDropDown, this fixes the card location to CAROUSEL for the initial events and the
     * props.
     */
    private fun getAddQuantifier(
        item: ASItemModel,
        comboProps: ComboProps?
    ): QuantityProps.AddQuantifier =
        QuantityProps.AddQuantifier(initQuantifierProps(item, CardLocation.CAROUSEL, comboProps))

    private fun initQuantifierProps(
        item: ASItemModel,
        cardLocation: CardLocation,
        comboProps: ComboProps?
    ): AddQuantifierProps {
        trackInitialEvents(
            item,
            cardLocation
        )
        // The first two arguments are passed by position as the input quantity and the cart
        // quantity. The message is the combo limit text, or null when none applies.
        return quantityUseCase(
            item.currentQuantity,
            item.cartQuantity ?: 0,
            minQuantity = 0,
            maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
            message = getComboLimitText(item, comboProps)
        )
    }

    /**
     * Returns null when the item has no message. Otherwise it picks the daily or the monthly limit
     * text by the item's combo limit type. It also yields null when comboProps is null, so the
     * control then shows no limit text.
     */
    private fun getComboLimitText(item: ASItemModel, comboProps: ComboProps?): String? {
        return if (item.hasMessage()) {
            if (item.isComboDailyLimitType()) {
                comboProps?.dailyLimitMessage
            } else
                comboProps?.monthlyLimitMessage
        } else
            null
    }

    private fun trackInitialEvents(
        model: ASItemModel,
        location: CardLocation
    ) {
        // Fires only when the quantity already on the item exceeds the computed maximum. For
        // example, with a current quantity of 12 and a maximum of 10, it emits a quantity-edited
        // event followed by an out-of-stock alert event.
        if (model.currentQuantity > model.getMaxValue(MAX_ITEM_VALUE)) {
            analyticsHandler.trackProductQuantityEdited(
                SegmentTracking.logRecommendationProductQuantityEdited(
                    asItemModel = model,
                    asUseCaseEnum = model.useCase,
                    cardLocation = location,
                    true,
                    null
                )
            )

            val accountID = Configuration.instance.accountID
            // Falls back to an empty vendor item id when itemInfo or its id is null, so the alert
            // event is still sent.
            val vendorItemId: String = model.itemInfo?.vendorItemId.orEmpty()

            analyticsHandler.trackAlertDisplayed(
                SegmentTracking.logAlertDisplayed(
                    accountId = accountID,
                    vendorItemId = vendorItemId,
                    useCase = model.useCase,
                    cardLocation = location,
                    alertDetails = AlertDetails.OUT_OF_STOCK
                )
            )
        }
    }

    /**
     * Returns at once and does its work in the background, so the caller sees the updated
     * addedToCart and cartQuantity only after the coroutine finishes. The dispatcher parameter
     * lets callers choose the thread and defaults to the computation dispatcher.
     */
    fun addItemToTruck(
        asItemModel: ASItemModel,
        filters: ShopexFilters? = null,
        cardLocation: CardLocation,
        dispatcher: CoroutineDispatcher = DispatcherProvider.computationDispatcher
    ) {
        // A new scope is created on each call and is not kept or cancelled here.
        val coroutine = CoroutineScope(dispatcher)

        coroutine.launch {
            // The cart request and the add-item analytics read from model. The outcome is written
            // back to the caller's asItemModel.
            val model = asItemModel.copy()
            var state = CartState.NONE
            // Value returned by the cart insert; passed on when it is a String
            var insertResult: Any? = null
            var error: Throwable? = null

            try {
                val itemToAddToCart = model.getItemToAddToCart()
                // A positive quantity inserts or updates the cart line. A zero or negative
                // quantity removes the line by the item's id, and then insertResult stays null.
                if (itemToAddToCart.quantity > 0) {
                    state = CartState.ADDED_UPDATED
                    insertResult = cartAlgoSellingService.insertOrUpdateAlgoSellingProducts(itemToAddToCart)
                } else {
                    state = CartState.REMOVED
                    cartAlgoSellingService.removeAlgoSellingProducts(itemToAddToCart.id)
                }
            } catch (t: Throwable) {
                // Any failure from building the cart item or from the service is kept in error so
                // it can be logged below. It is not rethrown, so the item's cart fields stay as
                // they were.
                error = t
            }

            // The item's cart fields and the add-item analytics are updated only when the cart
            // call succeeded.
            if (error == null) {
                when (state) {
                    CartState.REMOVED -> {
                        asItemModel.apply {
                            addedToCart = false
                            cartQuantity = 0
                        }
                    }
                    CartState.ADDED_UPDATED -> {
                        // The challenge use case runs only when the item was not in the cart
                        // before this call, so a first add triggers it but a later quantity update
                        // does not. The insert result is passed on only when it is a String, and
                        // otherwise null.
                        if (!asItemModel.addedToCart) {
                            challengeAcceptedUseCase(
                                challengeId = asItemModel.getChallengeId,
                                useCase = asItemModel.useCase,
                                insertResult as? String
                            )
                        }
                        asItemModel.apply {
                            addedToCart = true
                            // After a successful insert or update, the cart quantity matches the
                            // quantity that was sent to the cart.
                            cartQuantity = model.currentQuantity
                        }
                    }
                    CartState.NONE -> {
                        //No-Op
                    }
                }

                // This event is logged for removals as well as for adds and updates. Its price
                // comes from the snapshot's post-off price, and its cart id is null unless the
                // insert returned a String.
                with(analyticsHandler) {

                    SegmentTracking.logRecommendationAddItem(
                        analyticsHandler = this,
                        cardData = Triple(model, model.useCase, filters),
                        cardLocation = cardLocation,
                        method = MethodType.PRODUCT_ADD_BUTTON,
                        price = model.getPostOffPrice(),
                        cartId = insertResult as? String
                    )
                }
            }

            // Failures are only logged under the "RecommenderViewModel" tag. No event is tracked
            // and the caller is not notified.
            if (error != null) {
                logger.error("RecommenderViewModel", error.message, error)
            }
        }
    }

    /**
     * Handles a dropdown selection. It updates the item and returns fresh props but does not touch
     * the cart, which happens only through addItemToTruck. Unlike the initial builders, it does
     * not run the over-maximum event check.
     */
    fun dropdownPropsOnValueSelected(
        selected: Int,
        item: ASItemModel,
        cardLocation: CardLocation,
        buttonTextAdd: String,
        buttonTextUpdate: String
    ): DropdownIncrementPickerProps {
        // originalQuantity has to be set before currentQuantity is overwritten, because it takes
        // the previous value. The three quantifier handlers below follow the same order.
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = selected

        analyticsHandler.trackQuantityInteraction(
            SegmentTracking.logQuantityInteraction(
                asItemModel = item,
                interactionType = "Multiples",
                useCase = item.useCase,
                cardLocation = cardLocation
            )
        )

        // Here a missing multiplier falls back to 1f. Props are built from the selected value
        // rather than read back from the item.
        return getDropdownPropsUseCase(
            GetDropdownPropsUseCase.Props(
                inputQuantity = selected,
                cartQuantity = item.cartQuantity ?: 0,
                minQuantity = 0,
                maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
                increment = item.quantityMultiplier ?: 1f,
                boxSize = item.maxOrderQuantity ?: 0f,
                buttonTextAdd = buttonTextAdd,
                buttonTextUpdate = buttonTextUpdate
            )
        )
    }

    /**
     * currentValue is the value shown before the minus press. Both the item and the returned props
     * use one less, so 3 becomes 2. No lower clamp is applied here, and the bounds are left to
     * quantityUseCase.
     */
    fun quantifierPropsOnValueDown(
        currentValue: Int,
        item: ASItemModel,
        cardLocation: CardLocation,
        comboProps: ComboProps?,
        productCardIsCompact: Boolean
    ): AddQuantifierProps {
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = currentValue.dec()

        analyticsHandler.trackQuantityInteraction(
            SegmentTracking.logQuantityInteraction(
                asItemModel = item,
                interactionType = "Minus Button",
                useCase = item.useCase,
                cardLocation = cardLocation
            )
        )

        // The check uses currentValue, the value before the decrement, together with the
        // compact-card flag. When it matches, it logs a product-removed event with the
        // minus-button method and the item's cart quantity, defaulting to 0.
        if (productCardIsCompact && currentValue == 0) {
            analyticsHandler.trackProductRemoved(
                SegmentTracking.logRecommendationProductRemoved(
                    asItemModel = item,
                    asUseCaseEnum = item.useCase,
                    cardLocation = cardLocation,
                    method = MethodType.MINUS_BUTTON,
                    null,
                    cartQuantity = item.cartQuantity ?: 0
                )
            )
        }

        return quantityUseCase(
            inputQuantity = currentValue.dec(),
            cartQuantity = item.cartQuantity ?: 0,
            minQuantity = 0,
            maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
            message = getComboLimitText(item, comboProps)
        )
    }

    /**
     * Mirrors the minus handler. currentValue plus one is written to the item and passed to the
     * props, so 4 becomes 5, and no upper clamp is applied here.
     */
    fun quantifierPropsOnValueUp(
        currentValue: Int,
        item: ASItemModel,
        cardLocation: CardLocation,
        comboProps: ComboProps?
    ): AddQuantifierProps {
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = currentValue.inc()

        analyticsHandler.trackQuantityInteraction(
            SegmentTracking.logQuantityInteraction(
                asItemModel = item,
                interactionType = "Plus Button",
                useCase = item.useCase,
                cardLocation = cardLocation
            )
        )

        return quantityUseCase(
            inputQuantity = currentValue.inc(),
            cartQuantity = item.cartQuantity ?: 0,
            minQuantity = 0,
            maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
            message = getComboLimitText(item, comboProps)
        )
    }

    /**
     * Takes a typed value as it is, with no clamping before it is stored on the item. The maximum
     * of 9999 (or less) reaches only the props builder.
     */
    fun quantifierPropsOnValueTyped(
        newValue: Int,
        item: ASItemModel,
        cardLocation: CardLocation,
        comboProps: ComboProps?,
        productCardIsCompact: Boolean
    ): AddQuantifierProps {
        item.originalQuantity = item.currentQuantity
        item.currentQuantity = newValue

        analyticsHandler.trackQuantityInteraction(
            SegmentTracking.logQuantityInteraction(
                asItemModel = item,
                interactionType = "Free Form",
                useCase = item.useCase,
                cardLocation = cardLocation
            )
        )

        // On a compact card, typing 0 logs a product-removed event, recorded with the
        // ADD_ALL_BUTTON method.
        if (productCardIsCompact && newValue == 0) {
            analyticsHandler.trackProductRemoved(
                SegmentTracking.logRecommendationProductRemoved(
                    asItemModel = item,
                    asUseCaseEnum = item.useCase,
                    cardLocation = cardLocation,
                    method = MethodType.ADD_ALL_BUTTON,
                    null,
                    cartQuantity = item.cartQuantity ?: 0
                )
            )
        }

        return quantityUseCase(
            inputQuantity = newValue,
            cartQuantity = item.cartQuantity ?: 0,
            minQuantity = 0,
            maxQuantity = item.getMaxValue(MAX_ITEM_VALUE),
            message = getComboLimitText(item, comboProps)
        )
    }

    /**
     * Returns null when controls are hidden, so no initial events are logged. Otherwise the item's
     * showDropdownComponent decides between the dropdown and the add-quantifier. comboProps is
     * used only by the add-quantifier for its limit text.
     */
    fun setupQuantityProps(
        item: ASItemModel,
        buttonTextAdd: String,
        buttonTextUpdate: String,
        showAddQuantifierControls: Boolean = true,
        comboProps: ComboProps?
    ): QuantityProps? {
        return if (showAddQuantifierControls.not())
            null
        else
            if (item.showDropdownComponent()) {
                getDropDown(item, buttonTextAdd, buttonTextUpdate)
            } else {
                getAddQuantifier(item, comboProps)
            }
    }

    companion object {
        /**
         * Upper cap handed to getMaxValue wherever this class computes a maximum quantity.
         */
        private const val MAX_ITEM_VALUE = 9999
    }
}
