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
 * @property secondaryActionEnabled whether an open ticket's details offer the reply footer.
 * @property commentsEnabled whether a ticket that is not closed takes a reply.
 * @property attachmentsEnabled whether a comment shows its attached files.
 * @property vendorNameEnabled whether a ticket shows its vendor's name.
 * @property requesterSlaEnabled whether a ticket shows when an answer is expected (or its last update).
 * @property forcedRatingEnabled whether leaving a finished ticket with a new message asks for its rating.
 * @property newHistoryEnabled whether the history lists the requests as status cards (else the first list).
 * @property contactUsFromErrorEnabled whether a request that was not sent offers "Contact us" on its card.
 * @property representativesContactsEnabled whether "Contact us" lists the sales representatives.
 * @property newRequestFlowEnabled whether a new request starts from the categories (else the form).
 * @property chatAuthenticationEnabled whether the chat is opened signed in.
 * @property supportHubEnabled whether the support home is the hub (else the older section).
 * @property exitDialogEnabled whether leaving a new request's form asks first.
 * @property informationViewAutoCloseEnabled whether the sent-request banner stays twenty seconds (else its default fifteen).
 * @property helpCenterEnabled whether the support home links to the help center.
 * @property contactUsEnabled whether the hub offers "Contact us".
 * @property hubContactUsEnabled whether the hub offers "Contact us" again below, after "Still need help?".
 * @property hubTicketPreviewEnabled whether the hub shows the requests' preview carousel (its demo cards).
 * @property hubCategoriesListEnabled whether the hub shows the grid menu of support categories.
 * @property vendorSelectorEnabled whether a form's vendor field lists the account's vendors.
 * @property triageEnabled whether a request about an order starts at the triage's reason.
 * @property hexaDsmEnabled whether the request forms take the new (Hexa) design: the review with its products to exchange.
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
    @SerializedName("secondaryActionEnabled") var secondaryActionEnabled: Boolean = false,
    @SerializedName("commentsEnabled") var commentsEnabled: Boolean = false,
    @SerializedName("attachmentsEnabled") var attachmentsEnabled: Boolean = false,
    @SerializedName("vendorNameEnabled") var vendorNameEnabled: Boolean = false,
    @SerializedName("requesterSlaEnabled") var requesterSlaEnabled: Boolean = false,
    @SerializedName("forcedRatingEnabled") var forcedRatingEnabled: Boolean = false,
    @SerializedName("newHistoryEnabled") var newHistoryEnabled: Boolean = false,
    @SerializedName("contactUsFromErrorEnabled") var contactUsFromErrorEnabled: Boolean = false,
    @SerializedName("representativesContactsEnabled") var representativesContactsEnabled: Boolean = false,
    @SerializedName("newRequestFlowEnabled") var newRequestFlowEnabled: Boolean = false,
    @SerializedName("chatAuthenticationEnabled") var chatAuthenticationEnabled: Boolean = false,
    @SerializedName("supportHubEnabled") var supportHubEnabled: Boolean = false,
    @SerializedName("exitDialogEnabled") var exitDialogEnabled: Boolean = false,
    @SerializedName("informationViewAutoCloseEnabled") var informationViewAutoCloseEnabled: Boolean = false,
    @SerializedName("helpCenterEnabled") var helpCenterEnabled: Boolean = false,
    @SerializedName("contactUsEnabled") var contactUsEnabled: Boolean = false,
    @SerializedName("hubContactUsEnabled") var hubContactUsEnabled: Boolean = false,
    @SerializedName("hubTicketPreviewEnabled") var hubTicketPreviewEnabled: Boolean = false,
    @SerializedName("hubCategoriesListEnabled") var hubCategoriesListEnabled: Boolean = false,
    @SerializedName("vendorSelectorEnabled") var vendorSelectorEnabled: Boolean = false,
    @SerializedName("triageEnabled") var triageEnabled: Boolean = false,
    @SerializedName("hexaDsmEnabled") var hexaDsmEnabled: Boolean = false
) : Configs
