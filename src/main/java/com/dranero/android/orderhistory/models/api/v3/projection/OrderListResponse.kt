/*
 * Maps one page of the order list projection, binding each field to its JSON key through Gson's
 * @SerializedName. Each order keeps its delivery, vendor and summary as nested objects, and the
 * delivery type is read into the DeliveryType enum. Pagination tells the caller which zero-based
 * page this is and how many there are.
 */
package com.dranero.android.orderhistory.models.api.v3.projection

import com.dranero.android.orderhistory.models.api.v3.DistributionCenter
import com.google.gson.annotations.SerializedName

/**
 * One page of the order service's list projection.
 */
data class OrderListResponse(
    @SerializedName("orders") val orders: List<OrderList> = emptyList(),
    @SerializedName("pagination") val pagination: Pagination = Pagination()
)

/**
 * The zero-based page, its size and the number of pages.
 */
data class Pagination(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("totalPages") val totalPages: Int = 0
)

/**
 * An order of the list projection.
 */
data class OrderList(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("placementDate") val placementDate: String?,
    @SerializedName("delivery") val delivery: OrderListDelivery?,
    @SerializedName("vendor") val vendor: OrderListVendor?,
    @SerializedName("summary") val summary: OrderListSummary?
)

/**
 * An order's delivery as the list reads it: its type, date and distribution center window. Here
 * the type is an enum, unlike the String type of the details' DeliveryV3.
 */
data class OrderListDelivery(
    @SerializedName("type") val type: DeliveryType?,
    @SerializedName("date") val date: String?,
    @SerializedName("distributionCenter") val distributionCenter: DistributionCenter?
)

/**
 * These are the two delivery types the list reads; Gson reads a JSON value that matches neither as
 * null.
 */
enum class DeliveryType { STANDARD, PICKUP }

/**
 * Holds the vendor's display name and an order number carried inside the vendor block, separate
 * from OrderList.orderNumber.
 */
data class OrderListVendor(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("orderNumber") val orderNumber: String?
)

/**
 * The order's total, null when the service leaves it out.
 */
data class OrderListSummary(
    @SerializedName("total") val total: Double?
)
