/*
 * Fixed strings that the recommender's analytics code sends as button and link labels, screen
 * names, card styles and edit-method tags in Segment events. SegmentHelper picks among the
 * location and card-style values, and RecommenderEvents passes some of them straight into event
 * builders. Some values are shared: the quick order button name and the view entire order location
 * are both "View Entire Order".
 */
package com.dranero.android.beerrecommender.analytics

/**
 * Changing a value here changes what is reported for every event that uses it, so dashboards keyed
 * on the old text stop matching.
 */
object EventConstants {

    const val SEGMENT_RECOMMENDER_LAST_CARD_LINK_NAME = "Suggested Order-Last Card"
    const val SEGMENT_RECOMMENDER_LAST_CARD_LINK_LABEL = "Last Card"
    const val SEGMENT_BEER_RECOMMENDER_CARD_STYLE_CAROUSEL = "Carousel"
    const val SEGMENT_BEER_RECOMMENDER_CARD_STYLE_LIST = "List"
    const val SEGMENT_BEER_RECOMMENDER_RECOMMENDATION = "Recommendation"
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_HOMEPAGE = "Homepage"
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_CART = "Cart"
    /**
     * Used as the screen name and referrer for the ALSO_PURCHASED_PDP use case in SegmentHelper.
     */
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_PDP = "Viewed Product Details Screen"
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_POPUP = "Cross Sell Up Sell"
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER = "Quick Order"
    const val SEGMENT_BEER_RECOMMENDER_QUICK_ORDER_BUTTON_NAME = "View Entire Order"
    const val SEGMENT_EXPERIMENT_BEER_RECOMMENDER_QUICK_ORDER_BUTTON_NAME = "ShowAllButton"
    const val SEGMENT_BEER_RECOMMENDER_QUICK_ORDER_NAME_CAROUSEL = "View Entire order Carousel"
    const val SEGMENT_BEER_RECOMMENDER_QUICK_ORDER_NAME_BROWSE = "View Entire order Browse"
    const val SEGMENT_EXPERIMENT_BEER_RECOMMENDER_QUICK_ORDER_NAME_BROWSE = "Show all"
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_QUICK_ORDER_VIEW_ENTIRE_ORDER = "View Entire Order"
    /**
     * SegmentHelper returns this value as the card style, the referrer and the screen name for the
     * OUT_OF_STOCK_REPLACEMENT use case.
     */
    const val SEGMENT_BEER_RECOMMENDER_LOCATION_OUT_OF_STOCK_REPLACEMENT = "OOS Replacement Modal"
    const val SEGMENT_BEER_RECOMMENDER_ADD_PRODUCT_NAME = "Add Recommended Product to the truck"
    const val SEGMENT_BEER_RECOMMENDER_ADD_PRODUCT_LABEL = "Add Item to Truck"
    const val SEGMENT_BEER_RECOMMENDER_ADD_ALL_PRODUCTS_LABEL = "Add All"
    const val SEGMENT_OUT_OF_STOCK_EDIT_METHOD = "OOS Auto Adjust"
    const val SEGMENT_MULTIPLES_EDIT_METHOD = "Multiples"
    const val SEGMENT_PLUS_BUTTON_EDIT_METHOD = "Plus Button"
    const val SEGMENT_MINUS_BUTTON_EDIT_METHOD = "Minus Button"
    const val SEGMENT_FREE_FORM_EDIT_METHOD = "Free Form"
    const val SEGMENT_SEE_SIMILAR_PRODUCTS_METHOD = "See similar products"
    const val SEGMENT_BEER_RECOMMENDER_ADD_ICON = "Add Icon"
    const val SEGMENT_BEER_RECOMMENDER_ADD_BUTTON = "addButton"
    const val SEGMENT_BEER_RECOMMENDER_OUT_OF_STOCK_REPLACEMENT = "Out Of Stock Replacement"
    /**
     * These two are in snake case, unlike the display text above.
     */
    const val SEGMENT_DEAL_ID = "deal_id"
    const val SEGMENT_IMAGE_URL = "image_url"
}
