package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property authorization the access service's resource of a user's groups and scopes on an account.
 */
class AccountAccessManagementEndpoints(
    @SerializedName("authorization") var authorization: String
) : Endpoints
