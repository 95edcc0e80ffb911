/*
 * Turns recommendation or selling-product lists into cart entries (id plus quantity) and picks the
 * items shown on each recommendation surface. The selectors put the same item objects into a new
 * list and write a 1-based position onto each one they pick, so the source items change too, and
 * the selector that runs last sets the final positions.
 */
package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.model.ItemInCart
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct

/**
 * Keeps source order, and an empty list gives an empty ArrayList.
 */
fun List<AlgoSellingProduct>.convertToItemInCartList(): ArrayList<ItemInCart> {
    return ArrayList<ItemInCart>().apply {
        this@convertToItemInCartList.forEach {
            add(ItemInCart(it.id, it.quantity))
        }
    }
}

fun List<ASItemModel>.convertToItemInCartListRecommendationItem(): ArrayList<ItemInCart> {
    return ArrayList<ItemInCart>().apply {
        this@convertToItemInCartListRecommendationItem.forEach {
            // Takes currentQuantity, not cartQuantity.
            add(ItemInCart(it.id, it.currentQuantity))
        }
    }
}

fun List<ASItemModel>.filterAddedItems(): List<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        this@filterAddedItems.forEach {
            if (it.addedToCart) {
                add(it)
            }
        }
    }
}

fun List<ASItemModel>.getInCartRecommendationItems(): ArrayList<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        var index = 1
        val maxItemInCartCarousel = Configuration.instance.maxItemInCartCarousel
        this@getInCartRecommendationItems.forEach {
            // Skips items already in the cart. Once the limit is reached the loop still runs but
            // adds nothing: with a limit of 3 and five unadded items, positions 1 to 3 are set and
            // the last two items are left as they were.
            if (!it.addedToCart && this.size < maxItemInCartCarousel) {
                it.position = index++
                this.add(it)
            }
        }
    }
}

fun List<ASItemModel>.getPopupRecommendationItems(): ArrayList<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        var index = 1
        val maxItemInPopup = Configuration.instance.maxItemInPopup
        this@getPopupRecommendationItems.forEach {
            // Unlike the carousel, this keeps items that are already in the cart.
            if (this.size < maxItemInPopup) {
                it.position = index++
                this.add(it)
            }
        }
    }
}

fun List<ASItemModel>.getQuickOrderRecommendationItems(): ArrayList<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        var index = 1
        this@getQuickOrderRecommendationItems.forEach {
            // There is no filter or limit, so every item is numbered.
            it.position = index++
            this.add(it)
        }
    }
}

fun List<ASItemModel>.getPdpRecommendationItems(): ArrayList<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        var index = 1
        this@getPdpRecommendationItems.forEach {
            if (!it.addedToCart) {
                it.position = index++
                this.add(it)
            }
        }
    }
}

fun List<ASItemModel>.getPopupItems(max: Int): ArrayList<ASItemModel> {
    return ArrayList<ASItemModel>().apply {
        var index = 1
        this@getPopupItems.forEach {
            // A max of zero or less gives an empty list.
            if (this.size < max) {
                it.position = index++
                this.add(it)
            }
        }
    }
}

fun List<ASItemModel>.oosIdList(): List<String> {
    var oosIdList: List<String> = listOf()

    this.forEach {
        if (it.isOutOfStockFully()) {
            // Each match builds a new list, so ids keep source order and duplicates are kept.
            oosIdList = oosIdList.plus(it.id)
        }
    }

    return oosIdList
}

fun List<ASItemModel>.updateItemsParametersAddedToCart() {
    this.forEach {
        it.also {
            it.setItemAdded()
            // Changes the items in place, copying the chosen quantity into the cart quantity.
            it.cartQuantity = it.currentQuantity
        }
    }
}
