/*
 * Returns an ErrorMessageBuilder block that passes four user fields to ifEmpty with their labels,
 * in order: account id, account name, name, token.
 */
package com.dranero.android.crs.builder.data

import unnamed.ErrorMessageBuilder
import unnamed.UserModel

typealias TicketUserErrorMessageBlock = ErrorMessageBuilder.() -> Unit

fun UserModel.onTicketUserErrorMessage(): TicketUserErrorMessageBlock = {
    this@onTicketUserErrorMessage.let { ticketUser ->
        ticketUser.accountId ifEmpty "AccountId"
        ticketUser.accountName ifEmpty "AccountName"
        ticketUser.name ifEmpty "Name"
        ticketUser.token ifEmpty "Token"
    }
}
