package com.dranero.android.beesdatasource.datasource.order.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import unnamed.SerializedName2

/**
 * The SerializedName2 strings are the config keys, so a property can be renamed but its string
 * must stay; isOrderHistoryHexaDsmEnabled reads the key "isHexaDsmEnabled". Flags default to false
 * when a caller omits them, while datePatterns has no default and must always be passed, even as
 * null.
 */
data class OrderConfigs(
    @SerializedName2("isOrderTransparencyEnabled") var isOrderTransparencyEnabled: Boolean = false,
    @SerializedName2("datePatterns") var datePatterns: DatePatterns?,
    @SerializedName2("isOrderV2Enabled") var isOrderV2Enabled: Boolean = false,
    @SerializedName2("isErpOrderNumberPrioritized") var isErpOrderNumberPrioritized: Boolean = false,
    @SerializedName2("feesTranslationList") var feesTranslationList: List<FeesTranslation>? = null,
    @SerializedName2("isOrderCarouselEnabled") var isOrderCarouselEnabled: Boolean = false,
    @SerializedName2("isOrderDetailsRedesignEnabled") var isOrderDetailsRedesignEnabled: Boolean = false,
    @SerializedName2("isOrderDeliveryDateEditEnabled") var isOrderDeliveryDateEditEnabled: Boolean = false,
    @SerializedName2("isOrderTransparencyV3Enabled") var isOrderTransparencyV3Enabled: Boolean = false,
    @SerializedName2("isOrderHelpSupportEnabled") var isOrderHelpSupportEnabled: Boolean = false,
    @SerializedName2("isHexaDsmEnabled") var isOrderHistoryHexaDsmEnabled: Boolean = false,
    @SerializedName2("isReorderEnabled") var isReorderEnabled: Boolean = false,
    @SerializedName2("isOrderProductQuantityEditEnabled") var isOrderProductQuantityEditEnabled: Boolean = false,
    @SerializedName2("isThirdPartnerExperienceEnabled")var isThirdPartnerExperienceEnabled: Boolean = false,
) : Configs
