/*
 * Response shapes for the invoice services. Every field is nullable and defaults to null, so a
 * missing field stays null and the mappers choose the fallbacks, such as zero or an empty list.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.dto

/** The invoice services' answers, as they send them. */
data class InvoicesResponseDTO(
    val data: List<InvoiceDTO>? = null,
    val pagination: InvoicePaginationDTO? = null
)

/**
 * The paging block of a list response; InvoicePaginationMapper turns each missing number into 0.
 */
data class InvoicePaginationDTO(
    val page: Int? = null,
    val size: Int? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null
)

/**
 * One invoice in a list. InvoiceMapper parses its raw date strings; when items is null, the mapper
 * gives an empty item list and a null item count.
 */
data class InvoiceDTO(
    val invoiceId: String? = null,
    val accountId: String? = null,
    val invoiceLabel: String? = null,
    val date: String? = null,
    val dueDate: String? = null,
    val orderDate: String? = null,
    val createdDate: String? = null,
    val updatedDate: String? = null,
    val paymentType: String? = null,
    val poNumber: String? = null,
    val status: String? = null,
    val paymentStatus: String? = null,
    val total: Double? = null,
    val vendor: VendorDTO? = null,
    val orderId: String? = null,
    val items: List<InvoiceItemDTO>? = null
)

/**
 * A line of an invoice; InvoiceItemMapper does not carry itemPlatformId into the domain
 * InvoiceItem.
 */
data class InvoiceItemDTO(
    val itemId: String? = null,
    val itemPlatformId: String? = null,
    val itemName: String? = null,
    val quantity: Double? = null,
    val price: Double? = null,
    val total: Double? = null,
    val itemPackage: ItemPackageDTO? = null,
    val container: ItemContainerDTO? = null
)

data class ItemPackageDTO(val name: String? = null, val itemCount: Int? = null, val unitOfMeasurement: String? = null)

data class ItemContainerDTO(val name: String? = null, val itemSize: Double? = null, val unitOfMeasurement: String? = null)

data class VendorDTO(
    val id: String? = null,
    val accountId: String? = null,
    val displayName: String? = null,
    val invoiceId: String? = null,
    val externalInvoiceUrl: String? = null,
    val externalInvoiceName: String? = null
)

/**
 * The full invoice as the detail call returns it, with subtotal, tax, discount, file availability
 * and tax lines added to the list fields.
 */
data class InvoiceDetailDTO(
    val invoiceId: String? = null,
    val invoiceLabel: String? = null,
    val accountId: String? = null,
    val date: String? = null,
    val dueDate: String? = null,
    val status: String? = null,
    val paymentStatus: String? = null,
    val poNumber: String? = null,
    val subtotal: Double? = null,
    val tax: Double? = null,
    val discount: Double? = null,
    val total: Double? = null,
    val fileAvailable: Boolean? = null,
    val vendor: VendorDTO? = null,
    val items: List<InvoiceItemDTO>? = null,
    val taxes: List<InvoiceTaxDTO>? = null
)

data class InvoiceTaxDTO(val taxId: String? = null, val description: String? = null, val value: Double? = null)

data class PayAllAvailabilityDTO(val availability: String? = null)

/**
 * An export result: the file as Base64 text, a list of file-manager containers that hold URLs, or
 * both, since either field may be null.
 */
data class ExportedDTO(val fileBase64: String? = null, val fileManagerContent: List<ExportedContainerDTO>? = null)

data class ExportedContainerDTO(val url: String? = null)

data class SevenAppDTO(val url: String? = null, val hasInvoices: Boolean? = null)
