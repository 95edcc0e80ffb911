package com.dranero.android.beesdatasource.datasource.accountselection.model

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * @property mergeAccounts whether accounts of the user's several sign-ins are shown as one list.
 * @property projection the account fields the accounts list asks for.
 */
class AccountSelectionConfigs(
    @SerializedName("mergeAccounts") var mergeAccounts: MergeAccounts? = null,
    @SerializedName("projection") var projection: List<String>? = null
) : Configs

class MergeAccounts(@SerializedName("isEnabled") var isEnabled: Boolean = false)
