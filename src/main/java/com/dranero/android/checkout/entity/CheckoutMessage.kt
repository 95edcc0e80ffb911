/*
 * Describes a checkout message that can be passed in a Parcel. Its type decides the error check
 * and the alert style, and its module is compared with ModuleMessageEnum entries to classify it.
 */
package com.dranero.android.checkout.entity

import android.os.Parcelable

import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class CheckoutMessage(
    val message: String,
    val type: String,
    val module: String? = null,
    val title: String? = null
) : Parcelable {
    fun isError() = type == "ERROR"

    /**
     * Compares against the enum constant's name, while the checks below compare against its value
     * property; a null module never matches any of them.
     */
    fun isInformation() = module == ModuleMessageEnum.THIRD_PARTY_PROF_OF_CONCEPT_MATERIAL.name

    fun isCreditDaysExceeded() = module == ModuleMessageEnum.CREDIT_DAYS_EXCEEDED.value

    fun isNonDeliveryAccount() = module == ModuleMessageEnum.NON_DELIVERY_ACCOUNT.value

    fun isLiquorLicenseExpired() = module == ModuleMessageEnum.LIQUOR_LICENSE_EXPIRED.value

    fun isCreditLimitExceeded() = module == ModuleMessageEnum.CREDIT_LIMIT_EXCEEDED.value

    @Parcelize
    enum class AlertDisplayedAlertType(val messageType: String) : Parcelable {
        @SerializedName("Information")
        Information("Information"),

        @SerializedName("Warning")
        Warning("Warning")
    }

    /**
     * Matching is exact and case-sensitive, so "error", an empty string or any unknown type falls
     * through to INFO.
     */
    fun getAlertType(): AlertType {
        return when(type) {
            "ERROR" -> AlertType.ERROR
            "WARNING" -> AlertType.WARNING
            else -> {
                AlertType.INFO
            }
        }
    }
}
