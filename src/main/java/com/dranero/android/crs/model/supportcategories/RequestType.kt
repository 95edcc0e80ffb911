/*
 * Lists the support request types, each pairing a placeholder key with a SupportCategoryModel
 * built on demand from a title, a second string, a SupportPlaceholders entry and the constant
 * itself.
 */
package com.dranero.android.crs.model.supportcategories

import unnamed.SupportCategoryModel
import unnamed.SupportPlaceholders

/**
 * type holds a double-brace placeholder key; because getCategoryModel is abstract, every constant
 * must supply its own body, so a new constant cannot compile without a model.
 */
enum class RequestType(val type: String) {

    /**
     * Passing this links the built model back to the RequestType that produced it.
     */
    ORDER("{{dc.fv_-_order_support}}") {
        override fun getCategoryModel() = SupportCategoryModel("Orders", "url_teste", SupportPlaceholders.orders, this)
    },
    GENERAL("{{dc.fv_-_support_with_the_application}}") {
        override fun getCategoryModel() = SupportCategoryModel("BEES application", "url_test", SupportPlaceholders.application, this)
    },
    PAYMENT("{{dc.fv_-_financial_requests_issues}}") {
        override fun getCategoryModel() = SupportCategoryModel("Financial", "url_test", SupportPlaceholders.financial, this)
    },
    ACCOUNT("{{dc.fv_-_customer_profile}}") {
        override fun getCategoryModel() = SupportCategoryModel("My account", "url_test", SupportPlaceholders.account, this)
    },
    ASSET("{{dc.fv_-_equipment_management}}") {
        override fun getCategoryModel() = SupportCategoryModel("Equipment management", "url_test", SupportPlaceholders.equipment, this)
    },
    REWARDS("{{dc.fv_-_rewards}}") {
        override fun getCategoryModel() = SupportCategoryModel("Rewards", "url_test", SupportPlaceholders.rewards, this)
    },
    RETURNABLES("{{dc.fv_-_returnable_crates}}") {
        override fun getCategoryModel() = SupportCategoryModel("Returnable crates", "url_test", SupportPlaceholders.returnables, this)
    },
    TRADE_MARKETING("{{dc.fv_-_trade_marketing}}") {
        override fun getCategoryModel() = SupportCategoryModel("Trade marketing", "url_test", SupportPlaceholders.tradeMarketing, this)
    },
    SERVICE("{{dc.fv_-_service_relationship_with_the_brewery}}") {
        override fun getCategoryModel() = SupportCategoryModel("Service & relationship", "url_test", SupportPlaceholders.service, this)
    },
    /**
     * OTHER is the only constant with no placeholder key.
     */
    OTHER("") {
        override fun getCategoryModel() = SupportCategoryModel("Other", "url_test", SupportPlaceholders.other, this)
    };

    /**
     * Each call runs a constructor, so callers receive a new SupportCategoryModel every time
     * rather than a shared instance.
     */
    abstract fun getCategoryModel(): SupportCategoryModel
}
