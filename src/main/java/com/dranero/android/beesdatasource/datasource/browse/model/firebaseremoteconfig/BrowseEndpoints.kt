package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * Full URLs of the browse services (catalogue, items, search, delivery windows, banners, deals, home).
 */
class BrowseEndpoints(
    @SerializedName("categories") var categories: String = "",
    @SerializedName("categoriesV3") var categoriesV3: String = "",
    @SerializedName("breadcrumbs") var breadcrumbs: String = "",
    @SerializedName("search") var search: String = "",
    @SerializedName("searchV2") var searchV2: String = "",
    @SerializedName("items") var items: String = "",
    @SerializedName("itemsV3") var itemsV3: String = "",
    @SerializedName("deliveryWindows") var deliveryWindows: String = "",
    @SerializedName("getBanners") var getBanners: String = "",
    @SerializedName("getBannersV2") var getBannersV2: String = "",
    @SerializedName("promoFusionV2") var promoFusionV2: String = "",
    @SerializedName("promoFusionV3") var promoFusionV3: String = "",
    @SerializedName("homeBff") var homeBff: String = "",
    @SerializedName("accountBusiness") var accountBusiness: String = ""
) : Endpoints
