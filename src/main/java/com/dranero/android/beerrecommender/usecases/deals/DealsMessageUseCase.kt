/*
 * Chooses which deals message a recommended item shows and hands it to a DealsMessageRender.
 * Calling the instance runs updateDealsMessageState, which maps the item's discount data to a
 * DealsMessageComponent.State. onStateChanged then routes that state to one setup method. That
 * method builds text from the Context's resources or the item's promotion and makes a single
 * render call. The item and render are fixed at construction, so every call re-reads the same
 * item.
 */
package com.dranero.android.beerrecommender.usecases.deals

import android.content.Context
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.extensions.getFinalQuantity
import com.dranero.android.beerrecommender.extensions.getInitialQuantity
import com.dranero.android.beerrecommender.extensions.hasDiscountsWithDealsMsgEnabled
import com.dranero.android.beerrecommender.extensions.isHigherThanFinalQty
import com.dranero.android.beerrecommender.extensions.isLowerThanInitialQty
import com.dranero.android.beerrecommender.extensions.isSteppedDiscountType
import com.dranero.android.beerrecommender.ui.components.DealsMessageComponent
import com.dranero.android.beerrecommender.ui.components.DealsMessageRender
import com.dranero.android.beerrecommender.utils.SpannableStringUtil

class DealsMessageUseCase(
    private val context: Context,
    private val recommendationItem: ASItemModel?,
    private val render: DealsMessageRender,
) {

    operator fun invoke() {
        updateDealsMessageState()
    }

    /**
     * Stepped discounts are checked before promotions. A null item, or one with neither stepped
     * discounts nor enabled deals messages, is hidden.
     */
    private fun updateDealsMessageState() {
        if (recommendationItem != null) {
            if (recommendationItem.isSteppedDiscountType()) {
                onStateChanged(DealsMessageComponent.State.STEPPED_DISCOUNT)
            } else if (recommendationItem.hasDiscountsWithDealsMsgEnabled()) {
                // When deals are enabled but the promotion or its hasMultiplePromotions flag is
                // null, no state is set and render is not called, so the view keeps whatever it
                // showed before.
                recommendationItem.getItemPromotion?.let { itemPromotion ->
                    itemPromotion.hasMultiplePromotions?.let { hasMultiplePromotions ->
                        if (hasMultiplePromotions) {
                            onStateChanged(DealsMessageComponent.State.MULTIPLE_DEALS)
                        } else {
                            onStateChanged(DealsMessageComponent.State.FIXED_DEALS)
                        }
                    }
                }
            } else {
                onStateChanged(DealsMessageComponent.State.HIDDEN)
            }
        } else {
            onStateChanged(DealsMessageComponent.State.HIDDEN)
        }
    }

    /**
     * This method is public, so callers can set a state directly; any state beyond the four
     * handled falls into the else branch and renders nothing.
     */
    fun onStateChanged(state: DealsMessageComponent.State) {
        when (state) {
            DealsMessageComponent.State.STEPPED_DISCOUNT -> setupSteppedDiscountState()
            DealsMessageComponent.State.FIXED_DEALS -> setupFixedDealsState()
            DealsMessageComponent.State.HIDDEN -> setupHiddenState()
            DealsMessageComponent.State.MULTIPLE_DEALS -> setupMultipleDealsState()
            else -> {}
        }
    }

    private fun setupSteppedDiscountState() {
        render.renderSimpleTextView(
            getSteppedDiscountMessage(),
        )
    }

    private fun setupFixedDealsState() {
        // A null item, promotion or title leaves render untouched instead of showing empty text.
        recommendationItem?.getItemPromotion?.title?.let {
            render.renderSimpleTextView(
                it,
            )
        }
    }

    private fun setupHiddenState() {
        render.renderHiddenView()
    }

    private fun setupMultipleDealsState() {
        // The link is built before the null check, so its colours and string are read even when
        // nothing is rendered.
        val link = getMultipleDealsMessageLink()
        recommendationItem?.let {
            render.renderLinkTextView(
                link,
            )
        }
    }

    /**
     * Returns an empty string when neither quantity check holds, and that empty text is still
     * rendered. Example: if isLowerThanInitialQty holds and getInitialQuantity gives 5, the
     * until-initial string is formatted with 5.
     */
    private fun getSteppedDiscountMessage(): String {
        var discountText = ""
        recommendationItem?.let { recommendationItem ->
            if (recommendationItem.isLowerThanInitialQty()) {
                discountText = context.getString(
                    R.string.beer_recommender_discount_cue_until_initial_quantity,
                    recommendationItem.getInitialQuantity(),
                )
            } else if (recommendationItem.isHigherThanFinalQty()) {
                discountText = context.getString(
                    R.string.beer_recommender_discount_cue_after_final_quantity,
                    recommendationItem.getFinalQuantity(),
                )
            }
        }
        return discountText
    }

    /**
     * Styles the unique-discount label as a link, with the text-view-button colour as the base and
     * the link colour for the link part.
     */
    private fun getMultipleDealsMessageLink(): SpannableString {
        val colorBasis =
            ContextCompat.getColor(
                context,
                R.color.beer_recommender_text_view_button,
            )

        val colorFocused =
            ContextCompat.getColor(
                context,
                R.color.beer_recommender_link,
            )

        val baseText = context.getString(R.string.beer_recommender_deals_message_unique_discount)

        return SpannableStringUtil.getSpannableStringForLink(
            context = context,
            color = colorBasis,
            linkColor = colorFocused,
            buttonLabel = baseText,
        )
    }
}
