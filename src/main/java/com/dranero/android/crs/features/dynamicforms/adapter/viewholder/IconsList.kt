/*
 * Pairs each icon drawable resource id with a name string, one constant per category, with DEFAULT
 * holding the ic_new_specific_category icon.
 */
package com.dranero.android.crs.features.dynamicforms.adapter.viewholder
import com.dranero.android.crs.R


/**
 * Both properties are var, so assigning one changes that shared enum constant for every reader in
 * the process.
 */
enum class IconsList(var drawable: Int, var iconName: String) {
    ORDER(R.drawable.ic_order_support, "orderSupport"),
    FINANCE(R.drawable.ic_credit_queries, "creditQueries"),
    SERVICE(R.drawable.ic_support_with_application, "supportWithApplication"),
    RETURNABLE(R.drawable.ic_returnable, "returnable"),
    REWARDS(R.drawable.ic_rewards, "rewards"),
    FRIDGES(R.drawable.ic_fridges, "fridges"),
    CUSTOMER(R.drawable.ic_customer_profile, "customerProfile"),
    BEESBANK(R.drawable.ic_bees_bank, "beesBank"),
    BEESVENDO(R.drawable.ic_bees_vendo, "beesVendo"),
    MYBUSINESS(R.drawable.ic_my_business, "myBusiness"),
    EXPERIENCE(R.drawable.ic_experience, "experience"),
    MARKETING(R.drawable.ic_marketing, "marketing"),
    FRANCHISE(R.drawable.ic_franchise, "franchise"),
    DEFAULT(R.drawable.ic_new_specific_category, "newSpecificCategory")
    }
