package com.dranero.android.crs.features.dynamicforms.adapter.viewholder

import unnamed.Drawables

/**
 * Each entry pairs a drawable with an icon name string. Both properties are var, and entries are
 * singletons, so reassigning one changes it for every user of that entry.
 */
enum class IconsList(var drawable: Int, var iconName: String) {
    ORDER(Drawables.ic_order_support, "orderSupport"),
    FINANCE(Drawables.ic_credit_queries, "creditQueries"),
    SERVICE(Drawables.ic_support_with_application, "supportWithApplication"),
    RETURNABLE(Drawables.ic_returnable, "returnable"),
    REWARDS(Drawables.ic_rewards, "rewards"),
    FRIDGES(Drawables.ic_fridges, "fridges"),
    CUSTOMER(Drawables.ic_customer_profile, "customerProfile"),
    BEESBANK(Drawables.ic_bees_bank, "beesBank"),
    BEESVENDO(Drawables.ic_bees_vendo, "beesVendo"),
    MYBUSINESS(Drawables.ic_my_business, "myBusiness"),
    EXPERIENCE(Drawables.ic_experience, "experience"),
    MARKETING(Drawables.ic_marketing, "marketing"),
    FRANCHISE(Drawables.ic_franchise, "franchise"),
    DEFAULT(Drawables.ic_new_specific_category, "newSpecificCategory")
    }
