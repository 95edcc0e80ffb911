package com.dranero.android.beesdatasource.datasource.accountselection.model

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property accounts the account service's accounts resource (a user's accounts, an account's details).
 */
class AccountSelectionEndpoints(
    @SerializedName("accounts") var accounts: String
) : Endpoints
