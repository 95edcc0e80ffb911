package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings are the config keys, so a property can be renamed but its string
 * must stay; isOrderHistoryHexaDsmEnabled reads the key "isHexaDsmEnabled". Flags default to false
 * when a caller omits them, while datePatterns has no default and must always be passed, even as
 * null.
 */
data class OrderConfigs(
    @SerializedName("isOrderTransparencyEnabled") var isOrderTransparencyEnabled: Boolean = false,
    @SerializedName("datePatterns") var datePatterns: DatePatterns?,
    @SerializedName("isOrderV2Enabled") var isOrderV2Enabled: Boolean = false,
    @SerializedName("isErpOrderNumberPrioritized") var isErpOrderNumberPrioritized: Boolean = false,
    @SerializedName("feesTranslationList") var feesTranslationList: List<FeesTranslation>? = null,
    @SerializedName("isOrderCarouselEnabled") var isOrderCarouselEnabled: Boolean = false,
    @SerializedName("isOrderDetailsRedesignEnabled") var isOrderDetailsRedesignEnabled: Boolean = false,
    @SerializedName("isOrderDeliveryDateEditEnabled") var isOrderDeliveryDateEditEnabled: Boolean = false,
    @SerializedName("isOrderTransparencyV3Enabled") var isOrderTransparencyV3Enabled: Boolean = false,
    @SerializedName("isOrderHelpSupportEnabled") var isOrderHelpSupportEnabled: Boolean = false,
    @SerializedName("isHexaDsmEnabled") var isOrderHistoryHexaDsmEnabled: Boolean = false,
    @SerializedName("isReorderEnabled") var isReorderEnabled: Boolean = false,
    @SerializedName("isOrderProductQuantityEditEnabled") var isOrderProductQuantityEditEnabled: Boolean = false,
    @SerializedName("isThirdPartnerExperienceEnabled")var isThirdPartnerExperienceEnabled: Boolean = false,
) : Configs
