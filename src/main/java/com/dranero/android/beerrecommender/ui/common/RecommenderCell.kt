/*
 * Binds one recommended item to a list or carousel card: it fills the product image, item info,
 * deals message, out-of-stock alert, advanced date chip and quantity editor from an ASItemModel.
 * It runs that setup from init and again whenever setupUi or reInit is called. The child
 * components get their props from here, along with callbacks made from this class's private
 * methods. Through those callbacks the out-of-stock and buttons components can disable controls,
 * change the shown quantity, log analytics or trigger add-to-cart. Two flags, alertDisplayedViewed
 * and shouldEnableButtons, carry state between those callbacks and later rebuilds.
 */
package com.dranero.android.beerrecommender.ui.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beerrecommender.components.ButtonsCellComponent
import com.dranero.android.beerrecommender.components.adapters.ButtonsCellCallbacks
import com.dranero.android.beerrecommender.components.adapters.ButtonsCellProps
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.data.model.ASTitleInfoModel
import com.dranero.android.beerrecommender.databinding.RecommenderCellBinding
import com.dranero.android.beerrecommender.enums.AlertDetails
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.adjustCurrentQtyWithComboAvailabilityMaxLimit
import com.dranero.android.beerrecommender.extensions.hasCurrentQtyGreaterThanAvailability
import com.dranero.android.beerrecommender.extensions.isAdvanced
import com.dranero.android.beerrecommender.extensions.isOutOfStockFully
import com.dranero.android.beerrecommender.listeners.RecommenderViewListener
import com.dranero.android.beerrecommender.ui.components.DealsMessageActions
import com.dranero.android.beerrecommender.ui.components.DealsMessageComponent
import com.dranero.android.beerrecommender.ui.components.DealsMessageProps
import com.dranero.android.beerrecommender.ui.components.ItemInfoProps
import com.dranero.android.beerrecommender.ui.components.OutOfStockActions
import com.dranero.android.beerrecommender.ui.components.OutOfStockComponent
import com.dranero.android.beerrecommender.ui.components.OutOfStockProps
import com.dranero.android.beerrecommender.ui.components.PriceViewComponent
import com.dranero.android.beerrecommender.ui.components.ProductImageProps
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChip
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.sdk.network.image.ImageUtilsDI

import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

import org.koin.java.KoinJavaComponent.inject

/**
 * recommendationItem is a var because setupUi can swap in a new item for the same binding.
 * clickAndOpenDetailsPage defaults to a no-op and is only passed on to the deals message actions.
 */
class RecommenderCell(
    val context: Context,
    private val layout: RecommenderCellBinding,
    private var recommendationItem: ASItemModel,
    private val showItemAdded: Boolean,
    private val listener: RecommenderViewListener,
    private val useCase: ASUseCaseEnum,
    private val cardLocation: CardLocation,
    private val analyticsHandler: AnalyticsHandler,
    private val priceViewComponent: PriceViewComponent,
    private val clickAndOpenDetailsPage: (ASItemModel) -> Unit = {}
) {

    companion object {
        /**
         * Delay in milliseconds, used by postDelayed after the fade-out animation ends and before
         * the listener is notified.
         */
        private const val ANIM_DELAY: Long = 20L

        /**
         * This extension is declared inside the companion, so callers need it in scope. It passes
         * the new item to setupUi, which stores it and rebuilds every component.
         */
        fun RecommenderCell.reInit(item: ASItemModel) {
            setupUi(item)
        }
    }

    // #region Dependencies
    private val imageUtils: ImageUtilsDI by inject(ImageUtilsDI::class.java)

    // #endregion

    // #region Components
    private val outOfStockComponent = layout.recommenderOutOfStockComponent
    private val dealsMessageComponent = layout.recommenderDealsMessageComponent
    private val productImageComponent = layout.recommenderProductImageComponent
    private val itemInfoComponent = layout.recommenderItemInfoComponent
    // One buttons component is created per cell. Each setupQuantityEditorComponent call replaces
    // its callbacks and props.
    private val buttonsCellComponent = ButtonsCellComponent(layout.quantityEditorComponent)
    // #endregion

    // #region Properties
    private var alertDisplayedViewed = false
    // Written by the out-of-stock component through updateShouldEnableButtons. It is only read
    // when ButtonsCellProps are built, so a change takes effect on the next
    // setupQuantityEditorComponent call.
    var shouldEnableButtons = false
    // #endregion

    init {
        // Kotlin runs initializers in declaration order, so the component fields above already
        // exist when setupUi runs here.
        setupUi()
    }

    val getLayout: RecommenderCellBinding
        get() = layout

    val getRecommendationItem: ASItemModel
        get() = recommendationItem

    // The buttons component calls this after the quantity changes. It recomputes the price,
    // rebuilds the deals message, and re-evaluates stock with afterQuantityChange set to true, so
    // the out-of-stock component can tell an edit from the initial bind.
    private fun callbackOfMethodsAfterSetCurrentQuantity() {
        priceViewComponent.invoke(context, layout, recommendationItem)
        setUpDealsMessage()
        setUpOutOfStock(true)
    }

    // Disable callback for the buttons component. Only the minus and add-to-cart buttons are
    // disabled; the plus button and quantity field are left as they are.
    private fun callbackOfMethodsOfDisable() {
        priceViewComponent.verifyDiscountedPrices()
        disableMinusButton()
        disableAddToCart()
    }

    private fun disableAddToCart() {
        buttonsCellComponent.disableAddButton()
    }

    // Handed to the out-of-stock component to lock all four controls: quantity field, minus, plus
    // and add-to-cart.
    private fun disableButtonsForOutOfStock() {
        disableQuantityField()
        disableMinusButton()
        disablePlusButton()
        disableAddToCart()
    }

    private fun disableMinusButton() {
        buttonsCellComponent.disableMinusButton()
    }

    private fun disablePlusButton() {
        buttonsCellComponent.disablePlusButton()
    }

    private fun disableQuantityField() {
        buttonsCellComponent.disableQuantityField()
    }

    private fun hideDealsMessageComponent() {
        dealsMessageComponent.setState(DealsMessageComponent.State.HIDDEN)
    }

    private fun hideOOSandDiscountViews() {
        hideOutOfStockComponent()
        hideDealsMessageComponent()
    }

    private fun hideOutOfStockComponent() {
        outOfStockComponent.state = OutOfStockComponent.State.HIDDEN
    }

    // Sends the out-of-stock alert event at most once while alertDisplayedViewed stays false. The
    // out-of-stock component can reset the flag through updateAlertDisplayedViewed. A missing
    // vendorItemId is sent as an empty string, and the item's own useCase is used rather than the
    // constructor's.
    private fun logAlertDisplayed() {
        val itemModel = recommendationItem

        if (alertDisplayedViewed.not()) {

            analyticsHandler.trackAlertDisplayed(
                SegmentTracking.logAlertDisplayed(
                    accountId = Configuration.instance.accountID,
                    vendorItemId = itemModel.itemInfo?.vendorItemId ?: "",
                    useCase = itemModel.useCase,
                    cardLocation = cardLocation,
                    alertDetails = AlertDetails.OUT_OF_STOCK
                )

            )
            alertDisplayedViewed = true
        }
    }

    // Tracks an edit only when the current quantity exceeds availability; isCombo is always sent
    // as true.
    private fun logQuantityEdited() {
        val itemModel = recommendationItem

        if (itemModel.hasCurrentQtyGreaterThanAvailability()) {

            analyticsHandler.trackProductQuantityEdited(

                SegmentTracking.logRecommendationProductQuantityEdited(

                    asItemModel = itemModel,
                    asUseCaseEnum = itemModel.useCase,
                    cardLocation = cardLocation,
                    isCombo = true

                )

            )
        }
    }

    // The buttons component supplies the action string, which is forwarded unchanged along with
    // the item's use case and card location.
    private fun logQuantityInteraction(interactionAction: String) {
        val itemModel = recommendationItem

        analyticsHandler.trackQuantityInteraction(
            SegmentTracking.logQuantityInteraction(
                itemModel,
                interactionAction,
                itemModel.useCase,
                cardLocation
            )
        )

    }

    // The listener is notified first. Then the same item instance is marked as added and its
    // currentQuantity is copied into cartQuantity, so anyone holding that reference sees the
    // change. The buttons are rebuilt last so they reflect the added state.
    private fun onAddButtonClickListener(currentItem: ASItemModel) {
        listener.onAddClick(currentItem)
        currentItem.addedToCart = true
        currentItem.cartQuantity = currentItem.currentQuantity
        setupQuantityEditorComponent()
    }

    // Fades the card out and then notifies the listener with onAddClick. recommendationItem is
    // read only when the delayed runnable fires, so if setupUi replaced the item in the meantime,
    // the new item is the one reported.
    private fun removeItemFromCarousel() {
        with(layout.cardView) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_anim)

            animation.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // Posted on the main looper so the listener always runs on the UI thread,
                        // ANIM_DELAY ms after the animation finishes.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { listener.onAddClick(recommendationItem) },
                            ANIM_DELAY
                        )
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                }
            )
            startAnimation(animation)
        }
    }

    // value must parse as an Int; otherwise toInt throws NumberFormatException.
    private fun setBeerRecommenderQtyWithoutListener(value: String) {
        buttonsCellComponent.updateQuantityFieldValue(value.toInt())
    }

    // Shows the quantity capped by the combo availability limit that the extension computes,
    // converted to Int.
    private fun setCurrentQtyWithComboAvailabilityMaxLimit() {
        buttonsCellComponent.updateQuantityFieldValue(
            recommendationItem.adjustCurrentQtyWithComboAvailabilityMaxLimit().toInt()
        )
    }

    private fun setUpDealsMessage() {
        dealsMessageComponent.setProps(
            DealsMessageProps(
                itemModel = recommendationItem,
                actions = DealsMessageActions(
                    clickAndOpenDetailsPage
                )
            )
        )
    }

    // The default of false is used for the initial bind from setupUi. The actions are rebuilt on
    // each call as references bound to this instance.
    private fun setUpOutOfStock(afterQuantityChange: Boolean = false) {
        val actions = OutOfStockActions(
            logAlertDisplayed = ::logAlertDisplayed,
            logQuantityEdited = ::logQuantityEdited,
            disablePlusButton = ::disablePlusButton,
            disableAddToCart = ::disableAddToCart,
            disableButtonsForOutOfStock = ::disableButtonsForOutOfStock,
            updateAlertDisplayedViewed = ::updateAlertDisplayedViewed,
            updateShouldEnableButtons = ::updateShouldEnableButtons,
            updateCurrentQuantity = ::updateCurrentQuantity,
            setBeerRecommenderQtyWithoutListener = ::setBeerRecommenderQtyWithoutListener,
            setCurrentQtyWithComboAvailabilityMaxLimit = ::setCurrentQtyWithComboAvailabilityMaxLimit,
            hideDealsMessageComponent = ::hideDealsMessageComponent
        )
        // Setting props hands the item, the change flag and the callbacks to the out-of-stock
        // component in one step.
        outOfStockComponent.props = OutOfStockProps(
            recommendationItem,
            afterQuantityChange,
            actions
        )
    }

    private fun setupAdvanced() {
        // The chip appears only for advanced items whose use case is in QUICK_ORDER_GROUP;
        // otherwise it is hidden. When shown, the inventory expirationDate and daysToExpire and
        // the agingGroup must be non-null, and the agingGroup name must match an
        // AdvancedDateChipColorEnum constant. Otherwise the `!!` or valueOf throws when the
        // content is composed.
        if (recommendationItem.isAdvanced && useCase in ASUseCaseEnum.QUICK_ORDER_GROUP) {
            with(layout.advancedDateChip) {
                show()
                // These values are read before setContent, so the composable captures the values
                // as they were at this call.
                val expirationDate = recommendationItem.getItemInventory?.expirationDate
                val daysToExpire = recommendationItem.getItemInventory?.daysToExpire
                val agingGroup = recommendationItem.agingGroup?.name
                setContent {
                    AdvancedDateChip(
                        props = AdvancedDateChipProps(
                            expirationDate = expirationDate!!,
                            daysLeft = daysToExpire!!,
                            color = AdvancedDateChipColorEnum.valueOf(agingGroup!!)
                        )
                    )
                }
            }
        } else layout.advancedDateChip.hide()

    }

    private fun setupPackageContainer() {
        itemInfoComponent.setProps(
            ItemInfoProps(recommendationItem)
        )
    }

    // A missing URL becomes an empty string. The image is dimmed only when the item is fully out
    // of stock.
    private fun setupProductImage() {
        productImageComponent.props = ProductImageProps(
            url = recommendationItem.imageURL ?: "",
            hasOpacity = recommendationItem.isOutOfStockFully(),
            imageUtils = imageUtils
        )
    }

    // Called from setupUi and after an add click. Callbacks are set before props, so the component
    // already has its callbacks when the new props arrive.
    private fun setupQuantityEditorComponent() {
        with(buttonsCellComponent) {
            setCallbacks(
                ButtonsCellCallbacks(
                    logQuantityInteraction = ::logQuantityInteraction,
                    callbackOfMethodsAfterSetCurrentQuantity = ::callbackOfMethodsAfterSetCurrentQuantity,
                    callbackOfMethodsOfDisable = ::callbackOfMethodsOfDisable,
                    removeItemFromCarousel = ::removeItemFromCarousel,
                    onAddButtonClickListener = ::onAddButtonClickListener
                )
            )
            setProps(
                ButtonsCellProps(
                    recommendationItem,
                    showItemAdded,
                    shouldEnableButtons
                )
            )
        }
    }

    private fun updateAlertDisplayedViewed(newValue: Boolean) {
        alertDisplayedViewed = newValue
    }

    private fun updateCurrentQuantity(newValue: Int) {
        buttonsCellComponent.updateQuantityFieldValue(newValue)
    }

    private fun updateShouldEnableButtons(newValue: Boolean) {
        shouldEnableButtons = newValue
    }

    // Passes straight through to the buttons component without touching shouldEnableButtons.
    fun setButtonsEnabled(isEnabled: Boolean) = buttonsCellComponent.setButtonsEnabled(isEnabled)

    fun setListCellLayout(recommenderType: ASUseCaseEnum, position: Int, titleInfo: ASTitleInfoModel) {

        // The divider is hidden only on the first row of an OUT_OF_STOCK_REPLACEMENT list. Every
        // other row shows it.
        if (position == 0 && recommenderType == ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT) {
            layout.recommenderCellListDivider.hide()
        } else {
            layout.recommenderCellListDivider.show()
        }

        when {
            recommenderType != ASUseCaseEnum.QUICK_ORDER -> {
                layout.recommenderCellTittle.hide()
            }

            // && binds tighter than ||, so position 0 always qualifies. Example: QUICK_ORDER at
            // position 1 with the flag off goes to the else branch and the title is hidden.
            position == 0 || position == 1 && Configuration.instance.isSortFilterViewEntireOrderEnabled -> { // Title only on the first item, or the second when the entire-order sort filter is enabled
                val tittleText = titleInfo.description
                // An empty description hides the title instead of showing a blank one.
                if (tittleText.isNotEmpty()) {
                    layout.recommenderCellTittle.text = tittleText
                    layout.recommenderCellTittle.show()
                } else {
                    layout.recommenderCellTittle.hide()
                }
            }

            else -> {
                layout.recommenderCellTittle.hide()
            }
        }

        // The cast assumes the card's layout params come from a RecyclerView parent; any other
        // parent type throws ClassCastException.
        val lp = layout.cardView.layoutParams as RecyclerView.LayoutParams
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT
        lp.width = RecyclerView.LayoutParams.MATCH_PARENT

        // Flattens the card to zero radius and elevation with no compat padding. If this runs
        // after setupUi, it overrides the rounded 2.0 styling applied there.
        with(layout.cardView) {
            setLayoutParams(lp)
            setUseCompatPadding(false)
            setMaxCardElevation(0f)
            setElevation(0f)
            setRadius(0f)
        }
    }

    // The default is evaluated at call time, so setupUi() with no argument rebinds the item
    // already held.
    fun setupUi(recommendationItem: ASItemModel = this.recommendationItem) {
        this.recommendationItem = recommendationItem
        val recommendationData = this.recommendationItem

        layout.recommendationItem = recommendationData
        // maxQuantity is the number of digits of the configured maximum, for example 999 gives 3.
        layout.maxQuantity = Configuration.instance.maxItemQuantity.toString().length

        // Applies only when the layout version string equals "2.0" and the use case is exactly
        // QUICK_ORDER. Otherwise the card's radius and elevation are not changed here.
        if (Configuration.instance.quickOrderLayoutVersion == "2.0" && useCase == ASUseCaseEnum.QUICK_ORDER) {
            layout.cardView.radius = context.resources.getDimension(R.dimen.beer_recommender_cardRadius)
            layout.cardView.cardElevation = context.resources.getDimension(R.dimen.beer_recommender_cardElevation)
            layout.cardView.maxCardElevation = context.resources.getDimension(R.dimen.beer_recommender_cardElevation)
        }

        // Both alert views are hidden first, and the setup calls below decide what becomes
        // visible. Out-of-stock runs after the deals message so its hideDealsMessageComponent
        // action can override it. The buttons are built last, so any shouldEnableButtons update
        // made during the out-of-stock setup is reflected.
        hideOOSandDiscountViews()
        setupProductImage()
        setupPackageContainer()
        setUpDealsMessage()
        setUpOutOfStock()
        setupAdvanced()
        setupQuantityEditorComponent()
    }
}
