/*
 * Holds the invoice feature's remote settings: Boolean switches, a few text values and two
 * nullable lists. Each value comes from the JSON key named in its SerializedName annotation when
 * Gson parses it. Implementing Configs lets this type be used wherever that common type is
 * expected.
 */
package com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, every switch defaults to false and every text value to an empty string,
 * so an omitted argument leaves that feature off. multiDateFormat has no default and must always
 * be passed, while vendors falls back to an empty list but may also be null.
 */
data class InvoicesConfigs(
    @SerializedName("hasPendingInvoiceEnabled") val hasPendingInvoiceEnabled: Boolean = false,
    @SerializedName("hasDueDateEnabled") val hasDueDateEnabled: Boolean = false,
    @SerializedName("hasMakeAPaymentEnabled") val hasMakeAPaymentEnabled: Boolean = false,
    @SerializedName("hasButtonPayAvailabilityEnabled") val hasButtonPayAvailabilityEnabled: Boolean = false,
    @SerializedName("hasExportInvoiceEnabled") val hasExportInvoiceEnabled: Boolean = false,
    @SerializedName("hasExportFileManagerEnabled") val hasExportFileManagerEnabled: Boolean = false,
    @SerializedName("hasExportHtmlToPdfEnabled") val hasExportHtmlToPdfEnabled: Boolean = false,
    @SerializedName("hasAlertMessageEnabled") val hasAlertMessageEnabled: Boolean = false,
    @SerializedName("hasReorderEnabled") val hasReorderEnabled: Boolean = false,
    @SerializedName("hasMakePaymentOnInvoiceEnabled") val hasMakePaymentOnInvoiceEnabled: Boolean = false,
    @SerializedName("isMultiContractEnabled") val isMultiContractEnabled: Boolean = false,
    @SerializedName("hasLeavingBeesAlertEnabled") val hasLeavingBeesAlertEnabled: Boolean = false,
    @SerializedName("paymentCode") val paymentCode: String = "",
    @SerializedName("paymentOption") val paymentOption: String = "",
    @SerializedName("dateFormat") val dateFormat: String = "",
    @SerializedName("salesRepresentativePhoneNumber") val salesRepresentativePhoneNumber: String = "",
    @SerializedName("isHexaDsmEnabled") val isHexaDsmEnabled: Boolean = false,
    @SerializedName("multiDateFormat") val multiDateFormat: List<InvoicesMultiDateFormat>?,
    @SerializedName("vendors") val vendors: List<Vendor>? = emptyList()
) : Configs
