/*
 * The three delivery kinds, Parcelable so they can be parcelled.
 */
package com.dranero.android.checkout.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DeliveryType : Parcelable {
    EXPRESS, REGULAR, FLEX
}
