package com.dranero.android.orderhistory.models.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order of the order list, as the navigation to its details carries it (a parcelable
 * argument); its fields come with the order-history screens that read them.
 */
@Parcelize
class Order : Parcelable
