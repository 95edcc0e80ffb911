package com.dranero.android.orderhistory.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an order is delivered (its type, STANDARD or PICKUP) and, for a delivery window, the
 * distribution center's first and last day (ISO dates) or its least and most days.
 */
@Parcelize
data class DeliveryResponse(
    val type: String?,
    val distributionCenter: DistributionCenterResponse?
) : Parcelable

@Parcelize
data class DistributionCenterResponse(
    val minDate: String,
    val maxDate: String,
    val minDays: Int,
    val maxDays: Int
) : Parcelable
