package com.dranero.android.beesdatasource.datasource.cartcheckoutpayment.repository

/**
 * The cart, checkout and payment experiments decided for an account.
 */
interface CCPExperimentsRepository {
    fun isPayWithPointsEnabled(accountId: String): Boolean
}
