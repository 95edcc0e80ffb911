package com.dranero.android.beesdatasource.datasource.membershiphexadsm.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * Which account-hub sections use the HEXA design system.
 */
data class MembershipHexaDsmConfigs(
    @SerializedName("isHexaDsmAccountHubServicesEnabled") val isHexaDsmAccountHubServicesEnabled: Boolean = false,
    @SerializedName("isHexaDsmAccountHubPersonalInformationEnabled") val isHexaDsmAccountHubPersonalInformationEnabled: Boolean = false
) : Configs
