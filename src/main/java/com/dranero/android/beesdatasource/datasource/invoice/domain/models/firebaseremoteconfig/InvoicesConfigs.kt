package com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import unnamed.s3b

/**
 * Every flag defaults to false and every string to empty, so a feature stays off unless set.
 * multiDateFormat alone has no default and must always be passed, even as null. vendors defaults
 * to an empty list but can still be null, so readers must handle both.
 */
data class InvoicesConfigs(
    @s3b("hasPendingInvoiceEnabled") val hasPendingInvoiceEnabled: Boolean = false,
    @s3b("hasDueDateEnabled") val hasDueDateEnabled: Boolean = false,
    @s3b("hasMakeAPaymentEnabled") val hasMakeAPaymentEnabled: Boolean = false,
    @s3b("hasButtonPayAvailabilityEnabled") val hasButtonPayAvailabilityEnabled: Boolean = false,
    @s3b("hasExportInvoiceEnabled") val hasExportInvoiceEnabled: Boolean = false,
    @s3b("hasExportFileManagerEnabled") val hasExportFileManagerEnabled: Boolean = false,
    @s3b("hasExportHtmlToPdfEnabled") val hasExportHtmlToPdfEnabled: Boolean = false,
    @s3b("hasAlertMessageEnabled") val hasAlertMessageEnabled: Boolean = false,
    @s3b("hasReorderEnabled") val hasReorderEnabled: Boolean = false,
    @s3b("hasMakePaymentOnInvoiceEnabled") val hasMakePaymentOnInvoiceEnabled: Boolean = false,
    @s3b("isMultiContractEnabled") val isMultiContractEnabled: Boolean = false,
    @s3b("hasLeavingBeesAlertEnabled") val hasLeavingBeesAlertEnabled: Boolean = false,
    @s3b("paymentCode") val paymentCode: String = "",
    @s3b("paymentOption") val paymentOption: String = "",
    @s3b("dateFormat") val dateFormat: String = "",
    @s3b("salesRepresentativePhoneNumber") val salesRepresentativePhoneNumber: String = "",
    @s3b("isHexaDsmEnabled") val isHexaDsmEnabled: Boolean = false,
    @s3b("multiDateFormat") val multiDateFormat: List<InvoicesMultiDateFormat>?,
    @s3b("vendors") val vendors: List<Vendor>? = emptyList()
) : Configs
