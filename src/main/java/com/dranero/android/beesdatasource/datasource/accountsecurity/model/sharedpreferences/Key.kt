/*
 * Shared preference keys for the stored PIN code elements and the separate PIN postpone value.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences

internal const val ACCOUNT_SECURITY_INTERNAL_KEY = "account_security_internal"
internal const val ACCOUNT_SECURITY_INTERNAL_POSTPONE_KEY = "account_security_postpone_internal"
