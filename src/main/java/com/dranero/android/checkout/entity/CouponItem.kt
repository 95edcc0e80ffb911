/*
 * A parcelable coupon entry; as a plain class, not a data class, two instances compare by
 * identity.
 */
package com.dranero.android.checkout.entity

import android.os.Parcelable

import com.dranero.android.beesdatasource.datasource.cart.model.StatusCouponEnum

import kotlinx.parcelize.Parcelize

@Parcelize
class CouponItem(
    val couponCode: String,
    val message: String = "",
    val status: StatusCouponEnum?
) : Parcelable
