package com.dranero.android.beesdatasource.datasource.payment.models.datatransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One line of an order's amounts handed to the card payment screen: its label, its amount and
 * whether it is taken off the total (a discount).
 */
@Parcelize
data class OrderInfoDataTransfer(
    val description: String,
    val amount: Double,
    val isDeduction: Boolean
) : Parcelable
