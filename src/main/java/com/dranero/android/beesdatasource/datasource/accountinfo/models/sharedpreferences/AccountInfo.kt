package com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences

import java.io.Serializable

/**
 * The account the user last looked at, kept as JSON in the preferences.
 */
data class AccountInfo(val accountId: String? = null, val name: String? = null) : Serializable
