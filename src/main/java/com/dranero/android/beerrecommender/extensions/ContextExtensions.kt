/*
 * Builds an anonymous RecommenderCellStrings bound to this context. Some members return raw string
 * resource ids for the caller to resolve, while the rest resolve text through getString and insert
 * a quantity into the discount-cue and adjusting messages.
 */
package com.dranero.android.beerrecommender.extensions

import android.content.Context
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.model.RecommenderCellStrings

/**
 * This extension produces a [RecommenderCellStrings] based on the current context of the app, it is a helper to
 * get the strings from the context.
 */
@JvmSynthetic
internal fun Context.getRecommenderCellStrings(): RecommenderCellStrings {
    // Each getter runs on every access, so the text is resolved fresh each time and the object
    // keeps a reference to this context.
    return object : RecommenderCellStrings {
        /**
         * The three Int members return resource ids, not text.
         */
        override val addedText: Int
            get() = R.string.beer_recommender_product_card_compact_added
        override val maxAddedText: Int
            get() = R.string.beer_recommender_product_card_compact_max_added
        override val suggestedQuantityText: Int
            get() = R.string.beer_recommender_product_card_compact_suggested_quantity
        override val dealsMessageUniqueDiscount: String
            get() = getString(R.string.beer_recommender_deals_message_unique_discount)
        override val showMoreMessage: String
            get() = getString(R.string.beer_recommender_show_offers_link)

        /**
         * The quantity is passed as the format argument for the resource's placeholder.
         */
        override fun getDiscountCuesUntilInitialQuantity(quantity: Int): String {
            return getString(
                R.string.beer_recommender_discount_cue_until_initial_quantity,
                quantity
            )
        }

        override fun getDiscountCuesAfterFinalQuantity(quantity: Int): String {
            return getString(
                R.string.beer_recommender_discount_cue_after_final_quantity,
                quantity
            )
        }

        /**
         * Formatted the same way as the discount cues, with the quantity as the single format
         * argument.
         */
        override fun getSkuAdjustingMessage(quantity: Int): String {
            return getString(R.string.beer_recommender_sku_adjusting_message, quantity)
        }

        override fun getOOSAdjustingMessage(quantity: Int): String {
            return getString(R.string.beer_recommender_oos_adjusting_message, quantity)
        }

    }
}
