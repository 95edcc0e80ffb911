package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The customer-support configs block of remote config.
 *
 * @property publicCommentsEnabled whether a ticket's details show its public comments.
 * @property commentsV2Enabled whether the comments come from the second comments service (with
 * attachments and links) instead of the first one.
 */
class CustomerSupportConfigs(
    @SerializedName("publicCommentsEnabled") var publicCommentsEnabled: Boolean = false,
    @SerializedName("commentsV2Enabled") var commentsV2Enabled: Boolean = false
) : Configs
