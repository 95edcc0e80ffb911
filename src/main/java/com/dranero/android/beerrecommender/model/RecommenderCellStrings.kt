/*
 * Declares the text a recommender cell needs: three Int-typed labels, two fixed strings, and four
 * messages built from a quantity, with the wording left to implementers.
 */
package com.dranero.android.beerrecommender.model

interface RecommenderCellStrings {

    val addedText: Int
    val suggestedQuantityText: Int
    val maxAddedText: Int

    fun getOOSAdjustingMessage(quantity: Int): String

    fun getSkuAdjustingMessage(quantity: Int): String

    fun getDiscountCuesAfterFinalQuantity(quantity: Int): String

    fun getDiscountCuesUntilInitialQuantity(quantity: Int): String

    val dealsMessageUniqueDiscount: String

    val showMoreMessage: String
}
