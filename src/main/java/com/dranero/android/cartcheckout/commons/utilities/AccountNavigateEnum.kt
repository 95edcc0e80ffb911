package com.dranero.android.cartcheckout.commons.utilities

/**
 * Where a cart or checkout message sends the user: the account page or the invoices.
 */
enum class AccountNavigateEnum {
    AccountPage,
    InvoicesPage
}
