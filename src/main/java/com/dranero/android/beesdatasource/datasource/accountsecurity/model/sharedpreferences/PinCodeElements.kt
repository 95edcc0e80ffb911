/*
 * Holds the PIN code, birthday and pocId as one value, Serializable for storage and Parcelable for
 * Android bundles, with every field defaulting to null.
 */
package com.dranero.android.beesdatasource.datasource.accountsecurity.model.sharedpreferences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class PinCodeElements(
    val pinCodeValue: String? = null,
    val birthday: String? = null,
    val pocId: String? = null
) : Serializable, Parcelable
