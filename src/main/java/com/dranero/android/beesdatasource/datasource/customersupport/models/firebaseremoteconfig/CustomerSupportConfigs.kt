package com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.common.Configs
import com.google.gson.annotations.SerializedName

/**
 * The customer-support configs block of remote config.
 *
 * @property publicCommentsEnabled whether a ticket's details show its public comments.
 * @property commentsV2Enabled whether the comments come from the second comments service (with
 * attachments and links) instead of the first one.
 * @property entityFormsEnabled whether a new request takes the entity flow's forms (categories that
 * name an order or an asset) instead of the first form service's.
 * @property entityButtonsEnabled whether the new-request form shows the asset and order entity
 * buttons (instead of the older single entity button).
 * @property orderEntityEnabled whether a request can be about an order.
 * @property assetEntityEnabled whether a request can be about an asset.
 * @property productExchangeEnabled whether an order's request can be a product exchange.
 * @property invoiceListEnabled whether a product exchange lists the order's invoice lines.
 * @property attachmentErrorEnabled whether a file that failed to upload stays in the list, marked.
 * @property emailContactEnabled whether the support section offers contact by e-mail.
 * @property phoneContactEnabled whether the support section offers contact by phone.
 * @property requestsEnabled whether the support section offers the POC's requests ("My requests").
 * @property newCommentsBadgeEnabled whether "My requests" shows a badge while a request has an unread comment.
 * @property asyncStatusEnabled whether a ticket's status is its processing status (pending, processing, new message, error).
 * @property ratingBlockEnabled whether a ticket's rating can be blocked.
 * @property secondaryActionEnabled whether an open ticket's details take a reply.
 */
class CustomerSupportConfigs(
    @SerializedName("publicCommentsEnabled") var publicCommentsEnabled: Boolean = false,
    @SerializedName("commentsV2Enabled") var commentsV2Enabled: Boolean = false,
    @SerializedName("entityFormsEnabled") var entityFormsEnabled: Boolean = false,
    @SerializedName("entityButtonsEnabled") var entityButtonsEnabled: Boolean = false,
    @SerializedName("orderEntityEnabled") var orderEntityEnabled: Boolean = false,
    @SerializedName("assetEntityEnabled") var assetEntityEnabled: Boolean = false,
    @SerializedName("productExchangeEnabled") var productExchangeEnabled: Boolean = false,
    @SerializedName("invoiceListEnabled") var invoiceListEnabled: Boolean = false,
    @SerializedName("attachmentErrorEnabled") var attachmentErrorEnabled: Boolean = false,
    @SerializedName("emailContactEnabled") var emailContactEnabled: Boolean = false,
    @SerializedName("phoneContactEnabled") var phoneContactEnabled: Boolean = false,
    @SerializedName("requestsEnabled") var requestsEnabled: Boolean = false,
    @SerializedName("newCommentsBadgeEnabled") var newCommentsBadgeEnabled: Boolean = false,
    @SerializedName("asyncStatusEnabled") var asyncStatusEnabled: Boolean = false,
    @SerializedName("ratingBlockEnabled") var ratingBlockEnabled: Boolean = false,
    @SerializedName("secondaryActionEnabled") var secondaryActionEnabled: Boolean = false
) : Configs
