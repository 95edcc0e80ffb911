package com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * @property accounts the account service's accounts resource; an account is `accounts/{accountId}`,
 * its stores `accounts/{accountId}/stores` and its contracts `accounts/{accountId}/contracts`.
 */
class MultiContractAccountEndpoints(
    @SerializedName("accounts") var accounts: String
) : Endpoints
