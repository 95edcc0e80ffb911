/*
 * Handles a recommendation card click. It stops unless the card's use case opens a detail page and
 * the soft keyboard check passes. It then records list clicks of quick-order and regulars cards in
 * Configuration and saves carousel clicks with a shifted position. Finally it converts the item
 * with its screen name and hands it to the card view listener. The activity must be stored before
 * the keyboard check, which reads it.
 */
package com.dranero.android.beerrecommender.usecases.pdp

import android.app.Activity
import com.dranero.android.beerrecommender.analytics.SegmentHelper
import com.dranero.android.beerrecommender.converters.RecommendationInfoConverter
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.listeners.ActionsRecommenderListener
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.model.CardClicked
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.utils.KeyboardUtil

internal class ClickAndOpenDetailsPageCardUseCase(private val cardClickedPrefs: CardClickedPrefs) {

    /**
     * This is set at the start of every invoke. isSoftKeyboardClosed reads it, so calling that
     * method before any invoke would throw.
     */
    private lateinit var activity: Activity

    operator fun invoke(
        activity: Activity,
        listener: ActionsRecommenderListener?,
        cardViewListener: CardViewListener,
        recommendationItem: ASItemModel,
        cardLocation: CardLocation
    ) {

        this.activity = activity

        if (!verifyPDPActivatedByUseCase(recommendationItem.useCase)) return

        // A false result from the keyboard check ends the click before any flag, saved click or
        // listener call.
        if (!isSoftKeyboardClosed()) {
            return
        }

        if (recommendationItem.useCase == ASUseCaseEnum.QUICK_ORDER || recommendationItem.useCase == ASUseCaseEnum.REGULARS) {
            if (cardLocation == CardLocation.LIST) {
                Configuration.instance.setOnCardClickedViewEntireOrderToPdp(true)
            }
        }

        if (cardLocation == CardLocation.CAROUSEL) {
            val position = adjustPosition(recommendationItem.position)

            val cardClicked = CardClicked(
                recommendationItem.useCase.name,
                cardLocation,
                position
            )
            // The saved record holds the use case name, the card location and the adjusted
            // position.
            cardClickedPrefs.save(cardClicked)
        }

        val screenView = SegmentHelper.getRecommenderScreenName(recommendationItem.useCase, cardLocation)

        val recommendationInfo = RecommendationInfoConverter().convert(
            recommendationItem,
            screenView
        )

        cardViewListener.onClicked(
            listener,
            recommendationInfo,
            usecase = recommendationItem.useCase,
            hasMultipleConditionItems = recommendationItem.getItemPromotion?.hasMultipleConditionItems,
        )
    }

    private fun isSoftKeyboardClosed(): Boolean {
        val util = KeyboardUtil.newInstance()
        return util.checkAndHideSoftKeyboard(activity)
    }

    /**
     * Shifts positive positions down by one and leaves zero or negative ones as they are; for
     * example, 3 becomes 2 and 0 stays 0.
     */
    fun adjustPosition(position: Int): Int = if (position > 0) position - 1 else position

    /**
     * Only four use cases open the detail page; null, the default, gives false.
     */
    fun verifyPDPActivatedByUseCase(useCase: ASUseCaseEnum? = null): Boolean {
        return when (useCase) {
            ASUseCaseEnum.QUICK_ORDER,
            ASUseCaseEnum.REGULARS,
            ASUseCaseEnum.CROSS_SELL_UP_SELL,
            ASUseCaseEnum.FORGOTTEN_ITEMS,
            -> true
            else -> false
        }
    }
}
